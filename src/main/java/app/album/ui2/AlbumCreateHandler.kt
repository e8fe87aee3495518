/*
 * Handles the confirm action of the create-album dialog. It logs the click and reads the list
 * adapter's item count. It then builds an Album2 with the entered title and launches
 * InsertAlbumJob on the IO dispatcher with an AlbumFragmentLambda callback. Finally it logs which
 * count bucket the new total falls into.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import com.umeng.analytics.MobclickAgent
import album.store.Album2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 创建相册对话框确认回调。
 */
class AlbumCreateHandler(private val fragment: AlbumFragment) : (String) -> Unit {

    override fun invoke(title: String) {
        MobclickAgent.onEventObject(fragment.requireContext(),
            "CreateAlbumPage_Click",
            mapOf("CreateAlbumPage_Click" to "\u786e\u5b9a"))
        // The count is read before the insert is launched, so n + 1 is the total after this album
        // is added. The cast throws if the adapter is not an AlbumAdapter.
        val n = (fragment.binding.recyclerView.adapter as AlbumAdapter).itemCount
        // 新建相册
        val model = fragment.viewModel
        // Mask 54 keeps the name, empties describe and cover and stamps both times with now.
        val album = Album2(title, 0L, 54)
        val callback = AlbumFragmentLambda(fragment, 1)
        // The insert runs in the view model's scope, off the main thread, and the count event
        // below does not wait for it.
        model.viewModelScope.launch(Dispatchers.IO) {
            InsertAlbumJob(model, album, callback)()
        }
        MobclickAgent.onEventObject(fragment.requireContext(),
            "Album_Number",
            mapOf("Album_Number" to when (n + 1) {
                // For example, n = 3 gives 4, reported as "2-4"; n = 9 gives 10, reported as
                // "8-10"; any total above 10 goes to the last bucket.
                1 -> "1"
                in 2..4 -> "2-4"
                in 5..7 -> "5-7"
                in 8..10 -> "8-10"
                else -> "10\u4ee5\u4e0a"
            })
        )
    }
}
