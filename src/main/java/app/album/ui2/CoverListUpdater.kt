package app.album.ui2

import app.diff.ValueDiffItem
import com.rallevex.lovedays.album.CoverActivity
import com.rallevex.lovedays.album.adapter.CoverAdapter

/**
 * Hands each new file list of the cover screen (ValueDiffItem rows wrapping FileModel) to its
 * CoverAdapter.
 */
class CoverListUpdater(private val activity: CoverActivity) {
    @Suppress("UNCHECKED_CAST")
    fun update(list: Any?) {
        (activity.binding.recyclerView.adapter as CoverAdapter).submitList(list as List<ValueDiffItem>?)
    }
}
