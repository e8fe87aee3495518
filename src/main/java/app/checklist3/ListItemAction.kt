/*
 * Handles the list item screen's callbacks in one function object, and kind picks the branch. Kind
 * 0 opens the sort options, kind 1 toggles showing only unchecked items, and kind 2 updates the
 * position subtitle. Kind 3 saves a new item by name, and any other kind wires an input dialog so
 * its submitted text reaches kind 3. Every branch works on activity.viewModel, whose items value
 * holds the full list; the filter posts its result to displayedItems.
 */
package app.checklist3

import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.ListItemActivity
import app.util2.DialogFactory
import app.diff.ValueDiffItem
import checklist.model.ListItemModel
import com.umeng.analytics.MobclickAgent
import app.checklist2.ListItemActivityTask
import app.checklist2.ListItem
import app.dialog.InputCallbacks
import app.handlers.ListItemHandlers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One callback class for the list item screen; `kind` selects which callback this instance performs.
class ListItemAction(
    private val activity: ListItemActivity,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * Kind 0 only opens the dialog; the chosen sort is handled by ListItemHandlers.sortResult.
     */
    private fun onFilterButtonClick(button: MaterialButton) {
        when (kind) {
            0 -> {
                DialogFactory.newAlertDialog(
                    R.layout.listitem_sort_options_dialog,
                    callback = ListItemHandlers.sortResult
                ).show(activity.supportFragmentManager, null)
            }
            else -> {
                val model = activity.viewModel
                val callback = ListItemActivityTask(activity, 4)
                val items = model.items
                // Toggle between all items and only the items whose state is 0
                if (items.value != null && !model.updating) {
                    model.updating = true
                    model.unfinishedOnly = !model.unfinishedOnly
                    if (model.unfinishedOnly) {
                        // Keeps only entries whose ListItemModel has checkedIn false, so 5 items
                        // with 2 checked in shows 3. The cast assumes items holds ValueDiffItem
                        // wrappers.
                        model.displayedItems.postValue((items.value!! as List<ValueDiffItem>).filter { !(it.value as ListItemModel).checkedIn })
                    } else {
                        // Turning the filter off hands the full list back to showItems as a
                        // mutable copy.
                        model.showItems((items.value!! as List<*>).toMutableList())
                    }
                    callback()
                    model.updating = false
                }
            }
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> onFilterButtonClick(p1 as MaterialButton)
            1 -> onFilterButtonClick(p1 as MaterialButton)
            2 -> {
                // p1 is a zero-based position, so 0 with 4 items shows 1/4; a null list counts as
                // 0.
                activity.binding.subtitleText.text = "${p1 as Int + 1}/${(activity.viewModel.items.value as List<*>?)?.size ?: 0}"
            }
            3 -> {
                val name = p1 as String
                // Read before the save, and the bucket uses one more than this size; for example,
                // 5 existing items give 6, which falls in the 6..10 bucket.
                val position = (activity.viewModel.items.value as List<*>?)?.size ?: 0
                val model = activity.viewModel
                model.viewModelScope.launch(Dispatchers.IO, block = ListItemSaveCoroutine(model, ListItem(name), ListItemHandlers.saveItemCallback))
                // Checklists with id 0 to 3 send no count event. checklist must be non-null here,
                // or !! throws.
                if (activity.viewModel.checklist!!.id !in 0L..3L) {
                    val bucket = when (position + 1) {
                        in 0..5 -> "0\uFF5E5"
                        in 6..10 -> "6\uFF5E10"
                        in 11..15 -> "11\uFF5E15"
                        in 16..20 -> "16\uFF5E20"
                        else -> "20以上"
                    }
                    MobclickAgent.onEventObject(
                        activity,
                        "user_checklist_item_count",
                        mapOf("user_checklist_item_count" to bucket)
                    )
                }
            }
            else -> {
                (p1 as InputCallbacks).apply {
                    // Text submitted in that input dialog becomes a new item through kind 3.
                    onValue = ListItemAction(activity, 3)
                }
            }
        }
    }
}
