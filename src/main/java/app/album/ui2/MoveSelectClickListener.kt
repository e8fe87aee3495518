/*
 * Handles the two buttons of the move-select page, chosen by action. Action 0 logs a cancel click
 * and finishes the activity. Any other action flips the whole list between all selected and none,
 * keeping the view model's selectedCount, each FileModel's selected flag and the adapter's rows in
 * step.
 */
package app.album.ui2

import android.view.View
import app.media.model.FileModel
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter
import com.umeng.analytics.MobclickAgent

class MoveSelectClickListener(
    @JvmField val activity: MoveSelectActivity,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // cancel: leave the page
            0 -> {
                MobclickAgent.onEventObject(activity, "AlbumFilePage_Manage_Click",
                    mapOf("AlbumFilePage_Manage_Click" to "取消")
                )

                activity.finish()
            }
            // toggle between selecting all and selecting none
            else -> {
                val adapter = activity.binding.recyclerView.adapter as MoveSelectAdapter
                // A null count or any count other than itemCount means select all. With an empty
                // list both are 0, so the list counts as all selected and the tap selects nothing.
                val allSelected = activity.viewModel.selectedCount.value == adapter.itemCount
                MobclickAgent.onEventObject(activity, "AlbumFilePage_Manage_Click",
                    mapOf("AlbumFilePage_Manage_Click" to if (allSelected) "取消全选" else "全选")
                )

                // The count is set directly rather than recounted: with 5 rows and 3 selected it
                // becomes 5 and every flag turns true.
                activity.viewModel.selectedCount.value = if (allSelected) 0 else adapter.itemCount
                adapter.currentList.forEach {
                    (it.value as FileModel).selected = !allSelected
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
