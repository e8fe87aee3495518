/*
 * Hands the previous note held in a shared Ref to a callback as a coroutine body, then logs its
 * diary time, creation time and content when it is non-null.
 */
package app.note.ui

import android.util.Log
import model.NoteModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class PreviousNoteLogger(private val logger: (data: NoteModel?) -> Unit, private val noteData: Ref.ObjectRef<NoteModel?>) :
    suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            logger.invoke(noteData.element)
            if (noteData.element != null) {
                Log.d("-------previous-notes--", "${noteData.element?.diaryTime} ${noteData.element?.createTime} ${noteData.element?.content}")
            }
        }

}
