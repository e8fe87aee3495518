/*
 * Adapts NoteAlbumActivity to a one-argument function whose behaviour depends on kind. Kind 0 sets
 * the view model's refreshLiveData to true only when passed true. Any other kind stores a new
 * CustomAlertDialog on the activity and returns the previous one.
 */
package app.note.ui

import com.rallevex.lovedays.note.NoteAlbumActivity
import com.rallevex.utils.dialog.CustomAlertDialog

class AlbumActivityCallback(
    private val activity: NoteAlbumActivity,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val isCovered = p1 == true
                if (isCovered) {
                    val defaultValue = NoteAlbumActivity.`$stable`
                    activity.viewModel.refreshLiveData.value = true
                }
                return Unit
            }
            else -> {
                val new = p1 as CustomAlertDialog
                val old = activity.alertDialog
                activity.alertDialog = new
                return old
            }
        }
    }
}
