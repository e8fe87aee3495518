package app.brivavik.callback

import android.content.Intent
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import com.rallevex.lovedays.brivavik.BrivaVikFragment
import com.rallevex.lovedays.brivavik.BrivaVikShareActivity
import com.rallevex.lovedays.checklist.model.DateSpan
import com.rallevex.lovedays.ui.dialog.FontSizeDialog
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog
import com.rallevex.lovedays.vip.VipActivity

/**
 * Callbacks of the love-day card screen, picked by kind. Kind 0 gets the row chosen in
 * BrivavikMoreDialog (1 to 4): 1, the row shown only while subscriptions can be offered, opens
 * the VIP page; 2 the theme dialog, 3 the font size dialog and 4 the typeface dialog, each
 * reporting under "drarinex_more_apply". Kind 1 gets the statuses the card posts through
 * BrivaVikViewModel.data: 1 (the date) changes the start date after the calendar permission, 2
 * renames the second name and 3 the first, 4 and 5 open the photo dialog for the first (26/27) or
 * second (28/29) avatar, as BrivaVikSettingFragment does, 15 (the card's second button) opens the
 * share screen, 25 (an avatar photo option stored by BrivaVikSuspendAction) asks for the camera,
 * and 26 (an avatar album option, or an empty custom background from the theme dialog with
 * pendingAction -1, which onImageUriReady then sends to cropping) picks a picture from the album.
 */
class BrivaVikMenuLambda(
    private val fragment: BrivaVikFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        val status = (param as Number).toInt()
        when (kind) {
            0 -> {
                val current = fragment.viewModel.loveDays.value as DateSpan?
                fragment.themeCallback.eventName = "drarinex_more_apply"
                when (status) {
                    1 -> fragment.startActivity(Intent(fragment.requireContext(), VipActivity::class.java))
                    2 -> fragment.showThemeDialog(false)
                    3 -> FontSizeDialog().apply {
                        fontSize = current?.textSize ?: 24
                        sizeListener = fragment.themeCallback
                    }.show(fragment.childFragmentManager, null)
                    else -> TypeFaceDialog().apply {
                        selectedFontId = current?.textStyle ?: 0
                        callback = fragment.themeCallback
                    }.show(fragment.childFragmentManager, null)
                }
            }
            else -> when (status) {
                1 -> BrivaVikBaseFragment.requestCalendarPermission(fragment, 0L)
                2 -> fragment.showRenameDialog(2)
                3 -> fragment.showRenameDialog(3)
                4 -> fragment.showAvatarDialog(intArrayOf(26, 27))
                5 -> fragment.showAvatarDialog(intArrayOf(28, 29))
                15 -> fragment.startActivity(Intent(fragment.requireContext(), BrivaVikShareActivity::class.java))
                25 -> fragment.requestCameraPermission()
                26 -> fragment.requestStoragePermission()
                else -> {}
            }
        }
    }
}
