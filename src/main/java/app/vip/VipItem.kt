package app.vip

/**
 * One feature card of the VIP screen: title and subtitle string resources and an icon drawable.
 * The fields are read directly by the item binding.
 */
class VipItem(
    @JvmField val titleRes: Int,
    @JvmField val subtitleRes: Int,
    @JvmField val iconRes: Int
)
