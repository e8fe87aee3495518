/*
 * Finds the note that comes after a given note in diary order and passes it on, on the main
 * thread, together with the callback. load first asks Room for non-draft notes on the same
 * diaryTime with a later createTime, leaving out the note's own id. If that finds nothing, it asks
 * for the first non-draft note on any later diaryTime. Each cursor is mapped column by column into
 * Note objects, and a finally block closes it and releases its query. The chosen Note becomes a
 * NoteModel, or null when there is none, and goes to NextNotesLogger under
 * Dispatchers.Main.immediate.
 */
package app.note.ui

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.rallevex.lovedays.note.NoteDetailViewModel
import app.note.Note
import model.NoteModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdjacentNoteLoader(
    private val model: NoteDetailViewModel,
    private val note: NoteModel,
    private val callback: (NoteModel?) -> Unit
) {

    /**
     * Both queries run on the dispatcher that calls load. Only the final hand-off switches
     * threads, so callers should not invoke this from the main thread.
     */
    suspend fun load() {
        val noteDao = model.repository.noteDao
        val database = noteDao.database

        // Next note on the same day, created after this one
        val query = RoomSQLiteQuery.acquire(
            "select * from notes where id!=? and diaryTime=? and createTime>? and draft=0 order by diaryTime,createTime limit 2 offset 0",
            3
        )
        // Bind indices are 1-based and follow the placeholders in order: id!=?, diaryTime=?,
        // createTime>?. For example, with createTime 1000 on day D, a note on D with createTime
        // 1001 qualifies, while one with exactly 1000 does not.
        query.bindLong(1, note.id)
        query.bindLong(2, note.diaryTime)
        query.bindLong(3, note.createTime)
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(database, query, false, null)
        val sameDayNotes = try {
            // A missing column throws IllegalArgumentException here, before any row is read. The
            // finally block still closes the cursor and releases the query.
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val contentIndex = getColumnIndexOrThrow(cursor, "content")
            val contentLessIndex = getColumnIndexOrThrow(cursor, "contentLess")
            val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
            val modifyTimeIndex = getColumnIndexOrThrow(cursor, "modifyTime")
            val diaryTimeIndex = getColumnIndexOrThrow(cursor, "diaryTime")
            val moodIndex = getColumnIndexOrThrow(cursor, "mood")
            val weatherIndex = getColumnIndexOrThrow(cursor, "weather")
            val showIndex = getColumnIndexOrThrow(cursor, "show")
            val soundIndex = getColumnIndexOrThrow(cursor, "sound")
            val pictureIndex = getColumnIndexOrThrow(cursor, "picture")
            val addressIndex = getColumnIndexOrThrow(cursor, "address")
            val lonIndex = getColumnIndexOrThrow(cursor, "lon")
            val latIndex = getColumnIndexOrThrow(cursor, "lat")
            val draftIndex = getColumnIndexOrThrow(cursor, "draft")
            val delIndex = getColumnIndexOrThrow(cursor, "del")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // cursor.count only sizes the list. With limit 2, it holds at most two notes.
            val list = ArrayList<Note>(cursor.count)
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull so that they map to null. Numeric columns
                // are read directly.
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex)
                val contentLess = if (cursor.isNull(contentLessIndex)) null else cursor.getString(contentLessIndex)
                val createTime = cursor.getLong(createTimeIndex)
                val modifyTime = cursor.getLong(modifyTimeIndex)
                val diaryTime = cursor.getLong(diaryTimeIndex)
                val mood = cursor.getInt(moodIndex)
                val weather = cursor.getInt(weatherIndex)
                // Integer flags become Boolean: 0 is false and any other value is true.
                val show = cursor.getInt(showIndex) != 0
                val sound = if (cursor.isNull(soundIndex)) null else cursor.getString(soundIndex)
                val picture = if (cursor.isNull(pictureIndex)) null else cursor.getString(pictureIndex)
                val address = if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex)
                val lon = cursor.getLong(lonIndex)
                val lat = cursor.getLong(latIndex)
                val draft = cursor.getInt(draftIndex) != 0
                val del = cursor.getInt(delIndex) != 0
                val id = cursor.getLong(idIndex)
                list.add(
                    Note(
                        title, content, contentLess, createTime, modifyTime, diaryTime, mood, weather,
                        show, sound, picture, address, lon, lat, draft, del, id
                    )
                )
            }
            list
        } finally {
            // Closing the cursor and then releasing the query returns the RoomSQLiteQuery to
            // Room's pool. This happens even when mapping throws.
            cursor.close()
            query.release()
        }

        // Only the first row is used. Because rows are ordered by diaryTime, then createTime, it
        // is the same-day note created soonest after the current one.
        val next: Note? = if (sameDayNotes.isNotEmpty()) {
            sameDayNotes[0]
        } else {
            // Fall back to the first note of a later day
            val laterQuery = RoomSQLiteQuery.acquire(
                "select * from notes where diaryTime>? and draft=0 order by diaryTime,createTime limit 1 offset 0",
                1
            )
            // Only diaryTime is bound here. diaryTime>? already excludes the current note, so no
            // id filter is needed. For example, with notes on D+1 and D+2, the earliest-created
            // note on D+1 wins.
            laterQuery.bindLong(1, note.diaryTime)
            database.assertNotSuspendingTransaction()
            val laterCursor: Cursor = query(database, laterQuery, false, null)
            val laterNotes = try {
                val titleIndex = getColumnIndexOrThrow(laterCursor, "title")
                val contentIndex = getColumnIndexOrThrow(laterCursor, "content")
                val contentLessIndex = getColumnIndexOrThrow(laterCursor, "contentLess")
                val createTimeIndex = getColumnIndexOrThrow(laterCursor, "createTime")
                val modifyTimeIndex = getColumnIndexOrThrow(laterCursor, "modifyTime")
                val diaryTimeIndex = getColumnIndexOrThrow(laterCursor, "diaryTime")
                val moodIndex = getColumnIndexOrThrow(laterCursor, "mood")
                val weatherIndex = getColumnIndexOrThrow(laterCursor, "weather")
                val showIndex = getColumnIndexOrThrow(laterCursor, "show")
                val soundIndex = getColumnIndexOrThrow(laterCursor, "sound")
                val pictureIndex = getColumnIndexOrThrow(laterCursor, "picture")
                val addressIndex = getColumnIndexOrThrow(laterCursor, "address")
                val lonIndex = getColumnIndexOrThrow(laterCursor, "lon")
                val latIndex = getColumnIndexOrThrow(laterCursor, "lat")
                val draftIndex = getColumnIndexOrThrow(laterCursor, "draft")
                val delIndex = getColumnIndexOrThrow(laterCursor, "del")
                val idIndex = getColumnIndexOrThrow(laterCursor, "id")
                val list = ArrayList<Note>(laterCursor.count)
                while (laterCursor.moveToNext()) {
                    val title = if (laterCursor.isNull(titleIndex)) null else laterCursor.getString(titleIndex)
                    val content = if (laterCursor.isNull(contentIndex)) null else laterCursor.getString(contentIndex)
                    val contentLess = if (laterCursor.isNull(contentLessIndex)) null else laterCursor.getString(contentLessIndex)
                    val createTime = laterCursor.getLong(createTimeIndex)
                    val modifyTime = laterCursor.getLong(modifyTimeIndex)
                    val diaryTime = laterCursor.getLong(diaryTimeIndex)
                    val mood = laterCursor.getInt(moodIndex)
                    val weather = laterCursor.getInt(weatherIndex)
                    val show = laterCursor.getInt(showIndex) != 0
                    val sound = if (laterCursor.isNull(soundIndex)) null else laterCursor.getString(soundIndex)
                    val picture = if (laterCursor.isNull(pictureIndex)) null else laterCursor.getString(pictureIndex)
                    val address = if (laterCursor.isNull(addressIndex)) null else laterCursor.getString(addressIndex)
                    val lon = laterCursor.getLong(lonIndex)
                    val lat = laterCursor.getLong(latIndex)
                    val draft = laterCursor.getInt(draftIndex) != 0
                    val del = laterCursor.getInt(delIndex) != 0
                    val id = laterCursor.getLong(idIndex)
                    list.add(
                        Note(
                            title, content, contentLess, createTime, modifyTime, diaryTime, mood, weather,
                            show, sound, picture, address, lon, lat, draft, del, id
                        )
                    )
                }
                list
            } finally {
                laterCursor.close()
                laterQuery.release()
            }
            // null means no later non-draft note exists, so the current note is the last one.
            if (laterNotes.isNotEmpty()) laterNotes[0] else null
        }

        // The conversion to NoteModel happens before the thread switch, so only the hand-off
        // itself runs on the main thread.
        val noteToshow = if (next != null) NoteModel.fromNote(next) else null
        withContext(Dispatchers.Main.immediate) {
            // The result is wrapped in a Ref.ObjectRef for NextNotesLogger. Main.immediate runs
            // this block without re-dispatching when the caller is already on the main thread.
            NextNotesLogger(callback, Ref.ObjectRef<NoteModel?>().apply { element = noteToshow }).run()
        }
    }
}
