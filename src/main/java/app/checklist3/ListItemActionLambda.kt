/*
 * Opens the check-in dialog for a tapped list item on the item screen. Mode 0 opens it in check-in
 * mode. Any other mode records an analytics event, scrolls the gallery to the item and opens the
 * dialog in detail mode. Both attach the current checklist and send the dialog's share to the
 * screen's share button.
 */
package app.checklist3

import checkin.CheckInMode
import com.rallevex.lovedays.checklist.CheckedInDialog
import com.rallevex.lovedays.checklist.ListItemActivity
import checklist.model.ListItemModel
import com.rallevex.utils.adapter.ItemAction
import com.umeng.analytics.MobclickAgent

internal class ListItemActionLambda constructor(
    private val activity: ListItemActivity,
    private val mode: Int) : Function3<ListItemModel, Int, ItemAction, Unit> {

  fun onItemAction(item: ListItemModel, position: Int, actionType: ItemAction) {
    when (mode) {
      0 -> {
        // A null checklist throws here, so the view model must have it set before items are
        // tapped.
        val checklist = activity.viewModel.checklist!!
        val dialog = CheckedInDialog()
        dialog.mode = CheckInMode.CHECK_IN
        dialog.item = item
        dialog.checklist = checklist
        // The dialog's share hands the item here: the screen's own share button opens the share.
        dialog.listener = { activity.binding.btnShare.performClick() }
        dialog.show(activity.supportFragmentManager, null)
      }
      else -> {
        MobclickAgent.onEventObject(activity, "checklist_detail_click",
            mapOf("checklist_detail_click" to "点击事项"))
        // Position -1 skips the scroll, and runCatching drops any failure of the scroll so that
        // the dialog still opens.
        if (position != -1) {
          runCatching {
            activity.binding.galleryView.smoothScrollToPosition(position)
          }
        }

        val checklist = activity.viewModel.checklist!!
        val dialog = CheckedInDialog()
        dialog.mode = CheckInMode.DETAIL
        dialog.item = item
        dialog.checklist = checklist
        // The dialog's share hands the item here: the screen's own share button opens the share.
        dialog.listener = { activity.binding.btnShare.performClick() }
        dialog.show(activity.supportFragmentManager, null)
      }
    }
  }

  operator override fun invoke(item: ListItemModel, position: Int, actionType: ItemAction) {
    onItemAction(item, position, actionType)
  }
}
