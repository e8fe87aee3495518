/*
 * Runs after a selection save and closes the album picker by finishing the activity with the
 * chosen album. Every mode takes this same step, so the mode does not change the outcome.
 */
package app.album.ui2

import com.rallevex.lovedays.album.AlbumSelectActivity
import app.media.model.AlbumModel

class AlbumSelectSaveAction(
    private val activity: AlbumSelectActivity,
    private val item: AlbumModel,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                finishSave()
            }
            1 -> {
                finishSave()
            }
            else -> {
                finishSave()
            }
        }
    }

    private fun finishSave() {
        activity.finishWithAlbum(item)
    }
}
