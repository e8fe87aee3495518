/*
 * Moves selected media into a draft album and rebalances both albums. Counts and cover candidates
 * are worked out first. The files are then rewritten with the draft's id in one Room transaction,
 * and optional moved items adjust the source album further. Finally the source album and then the
 * draft are saved, and onDone is handed to the main dispatcher.
 */
package app.album.ui2

import androidx.room.RoomDatabase
import album.store.AlbumFile
import app.media.model.AlbumModel
import app.media.model.FileModel
import com.rallevex.lovedays.album.AlbumSelectViewModel
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumSelectSaveCoroutine(viewModel: AlbumSelectViewModel, draft: AlbumModel, mediaItems: ArrayList<FileModel>, movedItems: ArrayList<FileModel>?, removeOld: Boolean, onDone: () -> Unit) {
    // Source album counts drop by one per moved image or video but stop at zero: with 3 images and
    // 0 videos, moving 2 images and 1 video leaves imageCount 1 and videoCount 0.
    var imageCount = viewModel.album!!.imageCount
    var videoCount = viewModel.album!!.videoCount

    // Draft counts grow by one per item, so the same move adds 2 images and 1 video to the draft.
    var newImageCount = draft.imageCount
    var newVideoCount = draft.videoCount

    // draftCover keeps the first item's uri and stays empty when mediaItems is empty.
    var draftCover = ""
    var coverInRemoveList = ""
    mediaItems.forEach { item ->
        when (item.mediaType) {
            MediaType.IMAGE -> {
                if (imageCount > 0) {
                    imageCount--
                }
                newImageCount++
            }
            MediaType.VIDEO -> {
                if (videoCount > 0) {
                    videoCount--
                }
                newVideoCount++
            }
            else -> {}
        }

        // A non-empty coverInRemoveList marks that the source album's cover left with these items
        // and must be replaced.
        if (item.uri == viewModel.album!!.cover) {
            coverInRemoveList = viewModel.album!!.cover
        }
        if (draftCover.isEmpty()) {
            draftCover = item.uri
        }
    }

    val list = ArrayList<AlbumFile>(mediaItems.size)
    for (item in mediaItems) {
        val af = item.toAlbumFile()
        af.albumId = draft.id
        list.add(af)
    }
    // Move the files to the draft album in a single transaction
    val fileDao = viewModel.afileRepository.daoHolder
    val database: RoomDatabase = fileDao.database
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        // If handleMultiple throws, endTransaction runs without setTransactionSuccessful, so none
        // of the rows are kept.
        fileDao.updateAdapter.handleMultiple(list)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    
    // The replacement cover defaults to afile's uri; only when removeOld is false can a first
    // moved item with a later createTime take its place.
    var albumCover = viewModel.afile.uri
    movedItems?.let {
        if (removeOld) {
            val list = ArrayList<AlbumFile>(it.size)
            for (item in it) {
                when (item.mediaType) {
                    MediaType.IMAGE -> {
                        if (imageCount > 0) {
                            imageCount--
                        }
                    }
                    MediaType.VIDEO -> {
                        if (videoCount > 0) {
                            videoCount--
                        }
                    }
                    else -> {}
                }

                if (item.uri == viewModel.album!!.cover) {
                    coverInRemoveList = viewModel.album!!.cover
                }

                list.add(item.toAlbumFile())
            }
            viewModel.afileRepository.handleAlbums(list)
        } else {
            if (it.size > 0) {
                if (it[0].createTime > viewModel.afile.createTime) {
                    albumCover = it[0].uri
                }
            }
        }
    }

    // An untouched cover is kept; otherwise albumCover, which may be empty, becomes the new cover.
    if (coverInRemoveList.isEmpty()) {
        viewModel.album!!.cover
    } else {
        if (albumCover.isEmpty()) "" else albumCover
    }.let {
        viewModel.album = AlbumModel.copy(viewModel.album!!, null, it, imageCount, videoCount, 0x73B)
    }
    viewModel.repository.updateAlbum(viewModel.album!!.toAlbum2())

    viewModel.repository.updateAlbum(draft.also {
        // An existing draft cover wins; draftCover fills only an empty one.
        it.cover = it.cover.ifEmpty { draftCover }
        it.imageCount = newImageCount
        it.videoCount = newVideoCount
    }.toAlbum2())

    // The move ends (isMoving cleared) before onDone runs.
    withContext(Dispatchers.Main.immediate, ResetAndInvoke(viewModel, onDone, null) as suspend CoroutineScope.() -> Unit)
}
