/*
 * Finds the note that comes before a given note and passes it, as a NoteModel, to a callback on
 * the main thread. invoke runs two raw Room queries in turn on the caller's coroutine context, the
 * second only when the first finds nothing. readNotes maps the cursor rows to Note. The result
 * travels in a Ref.ObjectRef to PreviousNoteLogger, which runs under Dispatchers.Main.immediate.
 * The callback gets null when neither query matches.
 */
package app.note.ui

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.note.Note
import model.NoteModel
import com.rallevex.lovedays.note.NoteDetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousNotesLoader(
    private val viewModel: NoteDetailViewModel,
    private val note: NoteModel,
    private val callback: (NoteModel?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Drafts are excluded in both queries. Example: for a note with id 5, diaryTime D and
     * createTime 100, same-day notes created at 80 and 90 come back as 90 then 80, and 90 is
     * chosen. With none, the newest non-draft note whose diaryTime is below D is used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val previous = Ref.ObjectRef<NoteModel?>()
        val database = viewModel.repository.noteDao.database

        // Prefer an earlier note of the same diary day, else the latest note of an earlier day.
        val query = RoomSQLiteQuery.acquire(
            "select * from notes where id!=? and diaryTime=? and createTime<? and draft=0 order by diaryTime desc,createTime desc limit 2 offset 0",
            3
        )
        // Room binds parameters from index 1, in the order of the placeholders: id, diaryTime,
        // createTime.
        query.bindLong(1, note.id)
        val diaryTime = note.diaryTime
        query.bindLong(2, diaryTime)
        query.bindLong(3, note.createTime)
        // This is Room's check that the direct query is not issued from inside a suspending
        // transaction on the current thread.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false, null)
        val sameDayNotes: ArrayList<Note>
        try {
            sameDayNotes = readNotes(cursor)
        } finally {
            cursor.close()
            query.release()
        }

        // The same-day query may return two rows, but only the first, the newest earlier note, is
        // used.
        val previousNote: Note? = if (sameDayNotes.isNotEmpty()) {
            sameDayNotes[0]
        } else {
            // No id filter is needed here, since diaryTime below the note's own day already
            // excludes the note itself.
            val earlierQuery = RoomSQLiteQuery.acquire(
                "select * from notes where diaryTime<? and draft=0 order by diaryTime desc,createTime desc limit 1 offset 0",
                1
            )
            earlierQuery.bindLong(1, diaryTime)
            database.assertNotSuspendingTransaction()
            val earlierCursor = query(database, earlierQuery, false, null)
            val earlierNotes: ArrayList<Note>
            try {
                earlierNotes = readNotes(earlierCursor)
            } finally {
                earlierCursor.close()
                earlierQuery.release()
            }
            if (earlierNotes.isNotEmpty()) earlierNotes[0] else null
        }

        // The conversion runs before the thread switch, so the callback only receives a finished
        // NoteModel or null.
        previous.element = if (previousNote != null) NoteModel.fromNote(previousNote) else null
        // Dispatchers.Main.immediate delivers the callback on the main thread, without a
        // re-dispatch when invoke already runs there.
        withContext(Dispatchers.Main.immediate, PreviousNoteLogger(callback, previous))
    }

    /**
     * Column indices are looked up by name once per cursor, and a missing column throws before any
     * row is read.
     */
    private fun readNotes(cursor: Cursor): ArrayList<Note> {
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
        // The list is sized to the cursor's row count, so an empty result gives an empty list.
        val list = ArrayList<Note>(cursor.count)
        // Text columns are checked with isNull, so SQL NULL becomes null. Integer flags become
        // true when non-zero, and lon and lat are read as Long. Arguments follow the Note
        // constructor's order, so a field added to Note must be read here at the same position.
        while (cursor.moveToNext()) {
            list.add(
                Note(
                    if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                    if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex),
                    if (cursor.isNull(contentLessIndex)) null else cursor.getString(contentLessIndex),
                    cursor.getLong(createTimeIndex),
                    cursor.getLong(modifyTimeIndex),
                    cursor.getLong(diaryTimeIndex),
                    cursor.getInt(moodIndex),
                    cursor.getInt(weatherIndex),
                    cursor.getInt(showIndex) != 0,
                    if (cursor.isNull(soundIndex)) null else cursor.getString(soundIndex),
                    if (cursor.isNull(pictureIndex)) null else cursor.getString(pictureIndex),
                    if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex),
                    cursor.getLong(lonIndex),
                    cursor.getLong(latIndex),
                    cursor.getInt(draftIndex) != 0,
                    cursor.getInt(delIndex) != 0,
                    cursor.getLong(idIndex)
                )
            )
        }
        return list
    }
}
