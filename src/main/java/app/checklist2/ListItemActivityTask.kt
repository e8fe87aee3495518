package app.checklist2

import com.rallevex.lovedays.checklist.ListItemActivity

/**
 * Screen updates ListItemAction runs on the checklist item screen; kind 4 follows the unfinished
 * filter: the filter button shows as selected while only unfinished items are listed.
 */
class ListItemActivityTask(private val activity: ListItemActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> activity.binding.btnMenu.isSelected = activity.viewModel.unfinishedOnly
        }
    }
}
