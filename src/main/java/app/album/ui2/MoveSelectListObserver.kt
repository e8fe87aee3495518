package app.album.ui2

import android.view.View
import app.diff.ValueDiffItem
import app.media.model.FileModel
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter

class MoveSelectListObserver(private val activity: MoveSelectActivity) :
    (List<ValueDiffItem>) -> Unit {
    override fun invoke(it: List<ValueDiffItem>) {
        (activity.binding.recyclerView.adapter as MoveSelectAdapter).submitList(it)
        // The loading view is hidden only after the list is submitted, and selectedCount is reset to 0 for
        // every new list.
        activity.binding.progressBar.visibility = View.GONE
        activity.viewModel.run {
           selectedCount.value = 0
        }
    }
}
