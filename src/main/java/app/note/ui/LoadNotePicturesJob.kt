/*
 * Deletes a note, then adjusts the latest album's cover and image count for the pictures the note
 * held, and reports a count bucket to the caller. The note's picture JSON is parsed into
 * ThemeModel entries, and unparseable JSON counts as no pictures. block receives "" when there
 * were no pictures or no album, and otherwise a bucket label for the album's new image count.
 */
package app.note.ui

import model.NoteModel
import com.google.gson.Gson
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.note.NoteViewModel

suspend fun NoteViewModel.loadNotePicturesJob(
    noteModel: NoteModel,
    block: (String) -> Unit
) {
    repository.remove(noteModel.id)
    val pictures = if (noteModel.picture.isEmpty()) emptyList()
    else runCatching {
        Gson().fromJson<List<ThemeModel>>(
            noteModel.picture,
            ThemeListTypeTokenA().type
        )
    }.getOrDefault(emptyList())
    var count = -1
    if (pictures.isNotEmpty()) {
        val album = albumRepository.selectLatestAlbum()
        if (album != null) {
            var left = false
            for (picture in pictures) {
                if (picture.uri == album.cover) left = true
            }
            // If the cover was one of this note's pictures, the first picture of the first
            // picturePaths() entry becomes the cover, or the cover is cleared when none are
            // returned.
            if (left) {
                val paths = repository.picturePaths()
                if (paths.isNotEmpty()) {
                    val pt = Gson().fromJson<List<ThemeModel>>(paths[0], ThemeListTypeTokenD().type)
                    album.cover = pt[0].uri
                } else {
                    album.cover = ""
                }
            } else if (album.cover.isEmpty() && pictures.isNotEmpty()) {
                album.cover = pictures[0].uri
            }
            // For example, 12 images minus 3 deleted leaves 9, which is labelled "6-10".
            album.imageCount = album.imageCount - pictures.size
            albumRepository.updateAlbum(album)
            count = album.imageCount
        }
    }
    val countLabel = if (count != -1) {
        if (count == 0) {
            "0"
        } else if (count in 1..5) {
            "1-5"
        } else if (count in 6..10) {
            "6-10"
        } else {
            "10以上"
        }
    } else {
        ""
    }
    block(countLabel)
}
