/*
 * Inserts an album through the repository and passes the returned id to the callback on the main
 * thread, so the callback may touch the UI. save is a suspend function and must be called from a
 * coroutine.
 */
package app.album.ui2

import album.store.Album2
import com.rallevex.lovedays.album.AlbumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumCacheSaver(
    private val viewModel: AlbumViewModel,
    private val item: Album2,
    private val callback: (Any?) -> Unit
) {

    suspend fun save() {
        // 创建专辑记录
        val id = viewModel.repository.insertAlbum(item)
        withContext(Dispatchers.Main.immediate) {
            callback(id)
        }
    }
}
