package albumactions

import androidx.activity.result.ActivityResultCallback
import app.album.ui.AlbumActionHandler
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaType

/**
 * Result of a camera capture started by AlbumActivity.launchCapture. Kind 0 (TakePicture) gets a
 * Boolean; any other kind (TakeVideo) gets the optional thumbnail, and success is read from the
 * activity's isDirty flag set by the contract. On success the captured saveUri is returned with
 * the current selection as the "medias" JSON.
 */
class CaptureResultCallback<O>(
    private val activity: AlbumActivity,
    private val kind: Int,
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 0) {
            if (result == true) {
                val media = MediaModel(
                    uri = activity.saveUri.toString(), ablumName = "",
                    mediaType = MediaType.IMAGE, createTime = activity.savedTimestamp
                )
                activity.viewModel.emitSelectedJson(media, AlbumActionHandler(activity, 1))
            }
        } else {
            if (activity.isDirty) {
                val media = MediaModel(
                    uri = activity.saveUri.toString(), ablumName = "",
                    mediaType = MediaType.VIDEO, createTime = activity.savedTimestamp
                )
                activity.viewModel.emitSelectedJson(media, AlbumActionHandler(activity, 5))
            }
        }
    }
}
