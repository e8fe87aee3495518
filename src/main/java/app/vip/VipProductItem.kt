package app.vip

/**
 * One subscription offer of the VIP screen, built by VipObserver from a Play SkuDetails:
 * [title] the plan name, [subtitle] the SKU id, [originalPrice] the store price text,
 * [oldPrice] the price before the remote discount ("" without one), [time] the string resource
 * of the period, [day] the free-trial days and [originalJson] the SkuDetails JSON the purchase
 * flow is started from. The fields are read directly by the item binding.
 */
class VipProductItem(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val originalPrice: String,
    @JvmField val oldPrice: String,
    @JvmField val time: Int,
    @JvmField val day: Int,
    @JvmField val originalJson: String
)
