/*
 * Shows a loaded list on the cover checklist screen. Each value is wrapped in ValueDiffItem and
 * submitted to the recycler's adapter, then the progress bar hides and the empty tip appears only
 * for an empty list.
 */
package app.checklist3

import android.view.View
import com.rallevex.lovedays.checklist.CoverCheckListActivity
import com.rallevex.lovedays.checklist.adapter.CoverChecklistAdapter
import app.diff.ValueDiffItem

class CoverListUpdater(
    private val activity: CoverCheckListActivity
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val binding = activity.binding
        (binding.recyclerView.adapter as CoverChecklistAdapter).submitList(p1.map { ValueDiffItem(it) })
        binding.progressBar.visibility = View.GONE
        binding.emptyTip.visibility = if (p1.isEmpty()) View.VISIBLE else View.GONE
    }
}
