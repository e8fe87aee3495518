/*
 * Handles a new album title. It logs a click event, starts saving a fresh Album2 with that title
 * on a background coroutine, and logs the resulting album count as a bucket.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import com.umeng.analytics.MobclickAgent
import album.store.Album2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumSelectTitleHandler(
    private val activity: AlbumSelectActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        MobclickAgent.onEventObject(activity, "AlbumFilePage_Manage_Move_Click", mapOf("AlbumFilePage_Manage_Move_Click" to "保存"))
        val size = (activity.binding.recyclerView.adapter as AlbumAdapter).itemCount
        val viewModel = activity.viewModel
        val album = Album2(title, 0L, 54)
        // The save runs on Dispatchers.Default in the view-model scope and is not awaited, so the
        // count used below is the one taken before the save.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = SelectionSaver(viewModel, album, null) as suspend CoroutineScope.() -> Unit)
        // One is added for the album being created. For example, 4 adapter items give 5, which is
        // reported as "5-7", and 10 or more items fall into the last bucket.
        val size2 = size + 1
        val str = when {
            size2 == 1 -> "1"
            size2 in 2..4 -> "2-4"
            size2 in 5..7 -> "5-7"
            size2 in 8..10 -> "8-10"
            else -> "10以上"
        }
        MobclickAgent.onEventObject(activity, "Album_Number", mapOf("Album_Number" to str))
    }
}
