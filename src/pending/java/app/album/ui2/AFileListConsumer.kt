package app.album.ui2

import android.view.View
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.album.adapter.AFilesAdapter

/**
 * Applies a loaded file list: hides the loader, and shows the empty tip and disables manage while
 * the list is empty.
 */
class AFileListConsumer(
    private val activity: AFileActivity
) : (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        activity.binding.run {
            recyclerView.adapter.let { (it as AFilesAdapter).submitList(list) }
            loadingView.visibility = View.GONE
            emptyTip.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            btnManage.isEnabled = list.isNotEmpty()
            // 默认专辑
            if (activity.viewModel.album.value!!.createTime == 100000000000000L) {
                fabAddNew.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
