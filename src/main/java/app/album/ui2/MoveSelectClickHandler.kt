/*
 * Handles the move button on the multi-select screen. After logging an analytics event, it opens
 * the album picker with the current album, the selected files and the first unselected file. It
 * does nothing when no file is selected, and the picker's result comes back through the activity's
 * launcher.
 */
package app.album.ui2

import android.content.Intent
import com.google.android.material.button.MaterialButton
import app.media.model.FileModel
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter
import com.umeng.analytics.MobclickAgent

class MoveSelectClickHandler(private val activity: MoveSelectActivity) : (MaterialButton) -> Unit {
    override fun invoke(it: MaterialButton) {
        MobclickAgent.onEventObject(
            activity,
            "AlbumFilePage_Manage_Click",
            mapOf("AlbumFilePage_Manage_Click" to "移动")
        )
        (activity.binding.recyclerView.adapter as MoveSelectAdapter).run {
            // This list only decides whether anything is selected; the files sent on are gathered
            // again from the view model's files.
            val list = currentList.filter { (it.value as FileModel).selected }.map {
                it.value as FileModel
            }
            if (list.isNotEmpty()) {
                val intent = Intent(activity, AlbumSelectActivity::class.java)
                intent.putExtra("album", activity.viewModel.album)

                val list1 = ArrayList<FileModel>()
                val list2 = activity.viewModel.files.value as List<app.diff.ValueDiffItem>
                // first file that is not selected
                var selected: FileModel? = null
                list2.forEach {
                    val afile = it.value as FileModel
                    if (afile.selected) {
                        list1.add(afile)
                    } else {
                        if (selected == null) {
                            selected = afile
                        }
                    }
                }
                intent.putParcelableArrayListExtra("afiles", list1)
                // The afile extra is set only when at least one file is unselected.
                selected?.let { intent.putExtra("afile", it) }

                activity.launcher.launch(intent)
            }
        }
    }
}
