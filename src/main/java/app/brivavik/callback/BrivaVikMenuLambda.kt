package app.brivavik.callback

import com.rallevex.lovedays.brivavik.BrivaVikFragment

/**
 * Callbacks of the love-day card screen, picked by kind. Kind 0 gets the row chosen in
 * BrivavikMoreDialog (1 to 4). Kind 1 gets the statuses the card posts through
 * BrivaVikViewModel.data: 2 renames the second name and 3 the first, 4 and 5 open the photo dialog
 * for the first (26/27) or second (28/29) avatar, as BrivaVikSettingFragment does, and 26 (an
 * empty custom background from the theme dialog, pendingAction -1) picks a picture from the album,
 * which onImageUriReady then sends to cropping.
 */
class BrivaVikMenuLambda(
    private val fragment: BrivaVikFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        val status = (param as Number).toInt()
        when (kind) {
            0 -> {
                // The rows of the sheet are not named in the tree; nothing is run for them yet.
            }
            else -> when (status) {
                2 -> fragment.showRenameDialog(2)
                3 -> fragment.showRenameDialog(3)
                4 -> fragment.showAvatarDialog(intArrayOf(26, 27))
                5 -> fragment.showAvatarDialog(intArrayOf(28, 29))
                26 -> BrivaVikActionLambda(-1, 0, fragment).invoke(null)
                else -> {}
            }
        }
    }
}
