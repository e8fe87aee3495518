package app.note.ui

import com.rallevex.lovedays.note.NoteAlbumActivity
import com.rallevex.utils.dialog.CustomAlertDialog

/**
 * Callbacks of the note picker's "too many media" alert: type 0 gets the alert's result (an
 * information alert: nothing follows), type 1 stores the new alert in the activity and hands back
 * the one it replaces (as NewNoteHandler type 1 does for the note editor).
 */
class NoteLimitAction(
    private val activity: NoteAlbumActivity,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> return Unit
            else -> {
                val dialog = p1 as CustomAlertDialog
                val previous = activity.alertDialog
                activity.alertDialog = dialog
                return previous
            }
        }
    }
}
