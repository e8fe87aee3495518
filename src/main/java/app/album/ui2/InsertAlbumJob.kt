package app.album.ui2

import album.store.Album2
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AlbumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores a new album (run on the IO dispatcher) and hands it, with the id the insert gave it, to
 * [callback] on the main thread; AlbumCreateHandler passes AlbumFragmentLambda kind 1, which opens
 * the new album.
 */
class InsertAlbumJob(
    private val model: AlbumViewModel,
    private val album: Album2,
    private val callback: (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        val id = model.repository.insertAlbum(album)
        val stored = AlbumModel(album.name, album.describe, album.cover, album.coverId, album.createTime,
            album.modifyTime, album.imageCount, album.videoCount, album.deleted, id, false)
        withContext(Dispatchers.Main) {
            callback(stored)
        }
    }
}
