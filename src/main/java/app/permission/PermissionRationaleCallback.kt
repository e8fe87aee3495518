/*
 * Handles the boolean result of the permission request that PermissionRequester starts. When the
 * result is true, it lets onGranted configure a fresh PermissionCallbacks and immediately fires
 * that object's onAllGranted with true. When it is false, it shows an alert dialog built from
 * title and message on the host activity, and the dialog's result is routed through
 * AdResultCallback to AlbumSelectPermissionHandler with the same permissions.
 */
package app.permission

import ads.flow.AdResultCallback
import app.album.ui2.AlbumSelectPermissionHandler
import app.permission.PermissionRequester.Companion.toActivity
import app.util2.DialogFactory
import callback.PermissionCallbacks

class PermissionRationaleCallback(
    private val onGranted: Function1<Any?, Unit>,
    private val helper: PermissionRequester,
    private val host: Any?,
    private val title: String,
    private val message: String,
    private val permissions: Array<String>
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        if (param as Boolean) {
            val config = PermissionCallbacks()
            onGranted(config)
            config.onAllGranted?.invoke(true)
        } else {
            DialogFactory.newAlertDialog(
                2131558508,
                0,
                title,
                message,
                2131951846,
                2131951847,
                AdResultCallback(5, AlbumSelectPermissionHandler(onGranted, permissions, helper, host!!, ORDINAL_1)),
                902
            ).show(toActivity(host).supportFragmentManager, null)
        }
    }

    companion object {
        private const val ORDINAL_1 = 1
    }
}
