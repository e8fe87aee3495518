package app.util2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import callback.PermissionCallbacks

/**
 * First step of PermissionRequester: [configure] fills a fresh PermissionCallbacks, whose
 * onAllGranted then learns whether every permission is already granted (true) or a request is
 * still needed (false). Empty names (a permission this SDK level does not need) count as granted.
 */
object AlbumFragmentCallback {
    @JvmStatic
    fun request(context: Context, configure: (Any?) -> Any?, permissions: Array<String>) {
        val callbacks = PermissionCallbacks()
        configure(callbacks)
        val granted = permissions.filter { it.isNotEmpty() }.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        callbacks.onAllGranted?.invoke(granted)
    }
}
