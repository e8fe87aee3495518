/*
 * Receives the chosen items split into those already in the target album and those that are not.
 * If any repeat, a confirm dialog names the album, and its buttons go to the mode 0
 * AlbumSelectPermissionHandler. Otherwise only the new items are saved, with no repeat list, and
 * the activity finishes with the album.
 */
package app.album.ui2

import app.media.model.AlbumModel
import app.util2.DialogFactory
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.AlbumSelectActivity

class AlbumSelectRepeatHandler(
    private val activity: AlbumSelectActivity,
    private val item: AlbumModel
) : (ArrayList<AlbumModel>, ArrayList<AlbumModel>) -> Unit {

    override fun invoke(repeatList: ArrayList<AlbumModel>, notRepeatList: ArrayList<AlbumModel>) {
        if (repeatList.size > 0) {
            val dialog = DialogFactory.newAlertDialog(
                R.layout.dialog_layout_1,
                tipStr = activity.getString(R.string.album_repeat_data, item.name),
                negativeTextResId = R.string.btnCancel,
                positiveTextResId = R.string.btnSure,
                callback = AlbumSelectPermissionHandler(activity, repeatList, notRepeatList, item, 0)
            )
            dialog.show(activity.supportFragmentManager, "")
        } else {
            activity.viewModel.saveSelection(
                false,
                null,
                notRepeatList,
                item,
                AlbumSelectSaveAction(activity, item, 2)
            )
        }
    }
}
