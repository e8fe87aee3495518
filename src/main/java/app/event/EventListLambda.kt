/*
 * Chains a permission request into the album picker for EventListActivity. Any kind other than 0
 * and 1, when given 26, requests the album permissions and passes kind 1 as the callback setup.
 * Kind 1 sets kind 0 as the handler for when all permissions are granted. Kind 0 logs the page and
 * launches AlbumActivity.
 */
package app.event

import android.content.Intent
import analytics.EventLogger
import app.permission.PermissionRequester
import callback.PermissionCallbacks
import com.rallevex.lovedays.R
import com.rallevex.lovedays.event.EventListActivity
import com.rallevex.lovedays.ui.activity.album.AlbumActivity
import com.rallevex.utils.permission.PermissionUtilsFragment
import kotlin.jvm.internal.Lambda

class EventListLambda(private val activity: EventListActivity, private val kind: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                EventLogger.logPage("头像相册选择页")
                val intent = Intent(activity, AlbumActivity::class.java)
				// The picked album comes back to the callback that resultLauncher was registered
				// with, not to this lambda.
				activity.resultLauncher.launch(intent)
                return Unit
            }

            1 -> {
                val callbacks = p1 as PermissionCallbacks
                callbacks.onAllGranted = EventListLambda(activity, 0)
                return Unit
            }

            else -> {
                // Any value other than 26 is ignored, and the call still returns Unit.
                if ((p1 as Number).toInt() == 26) {
					val permissionRequester = PermissionRequester()
					val message = activity.getString(R.string.dialog_album)
                    val title = activity.getString(R.string.dialog_album_title)

					@Suppress("UNCHECKED_CAST")
					permissionRequester.requestFromActivity(activity,
																  title,
																  message,
																  PermissionUtilsFragment.requiredPermissions,
																  EventListLambda(activity, 1) as (Any?) -> Unit)
                }
                return Unit
            }
        }
    }
}
