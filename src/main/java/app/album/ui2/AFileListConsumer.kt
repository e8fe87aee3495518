/*
 * Pushes a new list into the album-file adapter and updates the empty state. The spinner hides,
 * and the tip and the add button follow whether the list has items. For the default album, the
 * floating button shows only while the list is empty.
 */
package app.album.ui2

import android.view.View
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.album.adapter.AFilesAdapter
import app.diff.ValueDiffItem
import app.media.model.AlbumModel

class AFileListConsumer(
    private val activity: AFileActivity
) : (List<ValueDiffItem>?) -> Unit {

    override fun invoke(list: List<ValueDiffItem>?) {
        activity.binding.run {
            recyclerView.adapter.let { (it as AFilesAdapter).submitList(list) }
            progressBar.visibility = View.GONE
            titleText.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
            addButton.isEnabled = !list.isNullOrEmpty()
            // 默认专辑
            if ((activity.viewModel.album.value as AlbumModel).createTime == 100000000000000L) {
                floatingButton.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
