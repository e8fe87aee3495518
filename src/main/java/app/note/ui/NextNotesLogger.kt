/*
 * Passes the note held in a shared Ref to the callback, then, only when that note is non-null,
 * logs its creation time, diary time and title at debug level.
 */
package app.note.ui

import android.util.Log
import kotlin.jvm.internal.Ref
import model.NoteModel

class NextNotesLogger(
    val cb: (NoteModel?) -> Unit,
    private val notes: Ref.ObjectRef<NoteModel?>
) {
    suspend fun run() {
        cb(notes.element)
        notes.element?.let {
            Log.d("-------next-notes--", "${it.createTime} ${it.diaryTime} ${it.title}")
        }
    }
}
