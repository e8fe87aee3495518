package app.album.ui2

import album.store.Album2
import app.diff.ValueDiffItem
import app.media.model.AlbumModel
import app.media.model.FileModel
import com.rallevex.lovedays.album.MoveSelectViewModel
import com.rallevex.lovedays.media.model.MediaType
import com.rallevex.utils.adapter.ItemAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

/**
 * Deletes the files selected on the move/delete screen. Nothing selected reports
 * onDone(true, false) at once; otherwise [confirm] shows the confirm dialog and, on DONE1, the
 * rows go ("delete from afiles where id = ?"), the album's counts drop by what went (its cover is
 * cleared when the cover went too) and onDone(false, true) hands the album back and closes.
 */
class DeleteFilesCoroutine(
    private val viewModel: MoveSelectViewModel,
    private val onDone: (Any?, Any?) -> Any?,
    private val confirm: (Any?) -> Any?,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val selected = (viewModel.files.value as List<ValueDiffItem>?).orEmpty()
            .map { it.value as FileModel }.filter { it.selected }
        if (selected.isEmpty()) {
            onDone(true, false)
            return
        }
        confirm({ answer: Any? ->
            if (answer == ItemAction.DONE1) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { delete(selected) }
            }
        })
    }

    private suspend fun delete(files: List<FileModel>) {
        val holder = viewModel.repository.daoHolder
        holder.database.runInTransaction {
            for (file in files) {
                val statement = holder.deleteByIdStatement.acquire()
                statement.bindLong(1, file.id)
                statement.executeUpdateDelete()
                holder.deleteByIdStatement.release(statement)
            }
        }
        val album = viewModel.album!!
        val videos = files.count { it.mediaType == MediaType.VIDEO }
        val cover = if (files.any { it.uri == album.cover }) "" else album.cover
        val updated = AlbumModel(album.name, album.describe, cover, album.coverId, album.createTime, album.modifyTime,
            album.imageCount - (files.size - videos), album.videoCount - videos, album.deleted, album.id, false)
        val row = Album2(updated.name, updated.describe, updated.cover, updated.coverId, updated.createTime,
            updated.modifyTime, updated.imageCount, updated.videoCount, updated.deleted, updated.id)
        viewModel.albumRepository.updateAlbum(row)
        // updateAlbum clamps negative counts on the row; the album handed back carries the same.
        updated.imageCount = row.imageCount
        updated.videoCount = row.videoCount
        withContext(Dispatchers.Main) {
            viewModel.album = updated
            onDone(false, true)
        }
    }
}
