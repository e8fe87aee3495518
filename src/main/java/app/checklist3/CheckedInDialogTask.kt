/*
 * Runs the step that follows a save or delete in the check-in dialog, chosen by kind. Kind 0
 * follows a check-in: it shows the interstitial using the app config's check-in interval and
 * passes CheckedInDialogAction kind 3 as its callback. Any other kind follows a delete: it logs an
 * analytics event and then dismisses the dialog.
 */
package app.checklist3

import com.rallevex.lovedays.App
import com.rallevex.lovedays.checklist.CheckedInDialog
import com.umeng.analytics.MobclickAgent
import ads.flow.AdManager as InterstitialAds

class CheckedInDialogTask(
    private val dialog: CheckedInDialog,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                InterstitialAds.showInterstitial(
                    dialog.requireActivity(),
                    "checkInComplete",
                    (dialog.requireActivity().application as App).config.checkInCompleteInterstitialInterval,
                    0,
                    CheckedInDialogAction(dialog, 3), 0
                )
            }
            else -> {
                // For checklists 1 to 3 only the default-list event is sent and total is
                // unchanged. Other checklists decrement total and log a size bucket; for example,
                // total 11 falls in 11..15 and becomes 10.
                if (dialog.viewModel.checklist.id in 1L..3L) {
                    MobclickAgent.onEventObject(dialog.requireContext(), "default_items_delete_click", mapOf("default_items_delete_click" to "默认清单${dialog.viewModel.checklist.id}事项"))
                } else {
                    // The bucket uses the count before it is decremented
                    val count = dialog.viewModel.checklist.total--
                    val bucket = when (count) {
                        in 0..5 -> "0\uFF5E5"
                        in 6..10 -> "6\uFF5E10"
                        in 11..15 -> "11\uFF5E15"
                        in 16..20 -> "16\uFF5E20"
                        else -> "20以上"
                    }
                    MobclickAgent.onEventObject(dialog.requireContext(), "user_checklist_item_count", mapOf("user_checklist_item_count" to bucket))
                }
                dialog.dismiss()
            }
        }
    }
}
