/*
 * A callback whose four untyped parameters mean different things in each mode. In mode 0 it
 * answers the duplicate-album dialog. DONE1 saves the selection with the flag set to true, and any
 * other action saves it with false. Both pass the repeat list, the non-repeat list and the target
 * album, and both finish through AlbumSelectSaveAction. In other modes it takes the result of a
 * permission check. False builds callbacks from param1 and reports the permissions in param2 as
 * denied, while true stamps the requester and asks PermissionHelper for them.
 */
package app.album.ui2

import app.media.model.AlbumModel
import app.permission.PermissionRequester
import app.permission.PermissionResultCallback
import util.PermissionHelper
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.utils.adapter.ItemAction
import callback.PermissionCallbacks

class AlbumSelectPermissionHandler(
    private val param1: Any,
    private val param2: Any,
    private val param3: Any,
    private val param4: Any,
    private val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?) {
        when (mode) {
            0 -> {
                val action = args as ItemAction
                if (action == ItemAction.DONE1) {
                    val activity = param1 as AlbumSelectActivity
                    activity.viewModel.saveSelection(
                        true,
                        param2 as ArrayList<AlbumModel>,
                        param3 as ArrayList<AlbumModel>,
                        param4 as AlbumModel,
                        AlbumSelectSaveAction(activity, param4, 0)
                    )
                } else {
                    val activity = param1 as AlbumSelectActivity
                    activity.viewModel.saveSelection(
                        false,
                        param2 as ArrayList<AlbumModel>,
                        param3 as ArrayList<AlbumModel>,
                        param4 as AlbumModel,
                        AlbumSelectSaveAction(activity, param4, 1)
                    )
                }
            }
            else -> {
                if (!(args as Boolean)) {
                    val callbacks = PermissionCallbacks()
                    // param1 is a lambda that fills in the callbacks. If it leaves
                    // onPermissionDenied unset, nothing is reported.
                    val lambda = param1 as (PermissionCallbacks) -> Unit
                    lambda.invoke(callbacks)
                    callbacks.onPermissionDenied?.invoke(param2 as Array<String>)
                } else {
                    val requester = param3 as PermissionRequester
                    // The requester records the time just before PermissionHelper.request is
                    // called.
                    requester.createdAt = System.currentTimeMillis()
                    val resultCallback = PermissionResultCallback(
                        param1 as (Any?) -> Unit,
                        requester,
                        param4
                    )
                    // param4 serves both as the first argument to the request and as a value given
                    // to the result callback. param2 is spread as varargs.
                    PermissionHelper.request(param4, resultCallback, *(param2 as Array<String>))
                }
            }
        }
    }
}
