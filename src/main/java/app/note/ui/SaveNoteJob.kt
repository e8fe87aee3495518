/*
 * Saves the note being edited and reports three labels to the caller on the main thread. The live
 * note gets its content, time and draft flag, its picture list is serialized to JSON, and it is
 * written through the Room DAO as an update with an insert fallback. For a note that is not yet an
 * existing one, it counts non-draft notes. Unless shouldClose is set, and only when the picture
 * JSON changed, it adjusts the latest album's cover and image count by the picture difference.
 * block receives the note-count bucket, the picture bucket and the album-count bucket, in that
 * order.
 */
package app.note.ui

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.note.Note
import com.google.gson.Gson
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.note.NewNoteViewModel
import com.rallevex.lovedays.note.model.PictureModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewNoteViewModel.saveNoteJob(
    content: String,
    draft: Boolean,
    block: ((String, String, String) -> Unit)?
) {
    // noteLiveData and pictures must both hold values, or the non-null assertions throw.
    val noteValue = noteLiveData.value!!
    noteValue.content = content
    noteValue.modifyTime = System.currentTimeMillis()
    noteValue.draft = draft
    var checkLabel = "0"
    val picturesList = pictures.value!!.toMutableList()
    // With a size of 1 or less the note is saved with no pictures and checkLabel stays "0". With 5
    // entries, 4 pictures remain, labelled "4-9".
    if (picturesList.size > 1) {
        // the first entry is not a picture of the note
        picturesList.removeAt(0)
        checkLabel = when (picturesList.size) {
            0 -> "0"
            in 1..3 -> "1-3"
            in 4..9 -> "4-9"
            else -> "9以上"
        }
        val so = picturesList.map {
            // Each entry's value must be a ThemeModel, and only its uri is persisted.
            PictureModel((it.value as ThemeModel).uri)
        }
        val pictureJson = Gson().toJson(so)
        noteValue.picture = pictureJson
    } else {
        noteValue.picture = ""
    }
    val noteModel = noteLiveData.value!!
    val note = Note(
        noteModel.title,
        noteModel.content,
        noteModel.contentLess,
        noteModel.createTime,
        noteModel.modifyTime,
        noteModel.diaryTime,
        noteModel.mood.ordinal,
        noteModel.weather.ordinal,
        false,
        noteModel.sound,
        noteModel.picture,
        noteModel.address,
        noteModel.lon,
        noteModel.lat,
        noteModel.draft,
        noteModel.deleted,
        noteModel.id
    )
    // update the stored note, insert it when no row was updated
    val dao = repository.noteDao
    val db = dao.database
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    // handle returns the number of rows updated. A result of 0 means no stored row matched the
    // note, which triggers the insert below.
    val updated = try {
        val rows = dao.updateAdapter.handle(note)
        db.setTransactionSuccessful()
        rows
    } finally {
        db.endTransaction()
    }
    if (updated == 0) {
        val insertDb = dao.database
        insertDb.assertNotSuspendingTransaction()
        insertDb.beginTransaction()
        try {
            dao.insertAdapter.insert(note)
            insertDb.setTransactionSuccessful()
        } finally {
            insertDb.endTransaction()
        }
    }
    var noteCount = "0"
    if (!isExistingNote()) {
        val query = RoomSQLiteQuery.acquire("select count(id) from notes where draft=0", 0)
        val countDb = dao.database
        countDb.assertNotSuspendingTransaction()
        val cursor: Cursor = query(countDb, query, false, null)
        val count = try {
            // An empty result reads as 0, and the cursor and the pooled query are released even
            // when reading throws.
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
        noteCount = when (count) {
            0 -> "0"
            in 1..5 -> "1-5"
            in 6..10 -> "6-10"
            in 11..20 -> "11-20"
            else -> "20以上"
        }
    }
    var picturesCount = -1
    var picturesCountLabel: String
    if (!shouldClose) {
        val noteValue1 = noteLiveData.value!!
        // Compared against originalNote, so an unchanged picture set leaves the album untouched
        // and its label empty.
        if (noteValue1.picture != originalNote.picture) {
            val album = albumRepository.selectLatestAlbum()
            if (album != null) {
                val newPictures = if (noteValue1.picture.isEmpty()) {
                    emptyList()
                } else {
                    Gson().fromJson<List<ThemeModel>>(
                        noteValue1.picture,
                        ThemeListTypeTokenF().type
                    )
                }
                val oldPictures = if (originalNote.picture.isEmpty()) {
                    emptyList()
                } else {
                    Gson().fromJson<List<ThemeModel>>(
                        originalNote.picture,
                        ThemeListTypeTokenG().type
                    )
                }
                // the cover was removed when it was among the old pictures but not among the new ones
                var deleted = false
                // A cover found in the old list but absent from the new one sets deleted. If it is
                // in both lists, the inner loop resets it.
                for (i in oldPictures) {
                    if (i.uri == album.cover) {
                        deleted = true
                        for (j in newPictures) {
                            if (j.uri == album.cover) {
                                deleted = false
                            }
                        }
                    }
                }
                if (deleted) {
                    val paths = repository.picturePaths()
                    // When no paths are returned, the existing cover is kept here.
                    if (paths.isNotEmpty()) {
                        val pt = Gson().fromJson<List<ThemeModel>>(paths[0], ThemeListTypeTokenE().type)
                        album.cover = pt[0].uri
                    }
                } else if (album.cover.isEmpty() && newPictures.isNotEmpty()) {
                    album.cover = newPictures[0].uri
                }
                // Adds the net change: 2 old and 5 new pictures raise the count by 3.
                album.imageCount += newPictures.size - oldPictures.size
                albumRepository.updateAlbum(album)
                picturesCount = album.imageCount
            }
        }
    }

    picturesCountLabel = if (picturesCount == -1) {
        ""
    } else if (picturesCount == 0) {
        "0"
    } else if (picturesCount in 1..5) {
        "1-5"
    } else if (picturesCount in 6..10) {
        "6-10"
    } else {
        "10以上"
    }

    // block runs on the main dispatcher, immediately if already there, so it may touch UI state.
    withContext(Dispatchers.Main.immediate) {
        block?.invoke(noteCount, checkLabel, picturesCountLabel)
    }
}
