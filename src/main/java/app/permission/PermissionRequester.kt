/*
 * Entry point for runtime permission requests made from a Fragment or a FragmentActivity. Both
 * public methods pass a copy of the permission array to requestInternal. requestInternal wraps
 * onGranted in a PermissionRationaleCallback and hands it, through AdResultCallback, to
 * AlbumFragmentCallback.request together with the application context. The permission callbacks
 * share the createdAt field to time the request.
 */
package app.permission

import ads.flow.AdResultCallback
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util2.AlbumFragmentCallback

class PermissionRequester {

    /**
     * Set at construction and stamped again just before each system request
     * (AlbumSelectPermissionHandler), so the 500 ms check in PermissionResultCallback measures from
     * the request.
     */
    var createdAt: Long = System.currentTimeMillis()

    fun requestFromFragment(
        fragment: Fragment,
        title: String,
        message: String,
        permissions: Array<String>,
        onGranted: Function1<Any?, Unit>
    ) {
        requestInternal(fragment, title, message, permissions.copyOf(), onGranted)
    }

    fun requestFromActivity(
        activity: FragmentActivity,
        title: String,
        message: String,
        permissions: Array<String>,
        onGranted: Function1<Any?, Unit>
    ) {
        requestInternal(activity, title, message, permissions.copyOf(), onGranted)
    }

    fun requestInternal(
        host: Any,
        title: String,
        message: String,
        permissions: Array<String>,
        onGranted: Function1<Any?, Unit>
    ) {
        var context: Context = toActivity(host).application
        // The request gets its own copy, while PermissionRationaleCallback keeps the passed array
        // for its follow-up dialog.
        val permissionsCopy = permissions.copyOf()
        val result: Function1<Any?, Unit> = PermissionRationaleCallback(
            onGranted = onGranted,
            helper = this,
            host = host,
            title = title,
            message = message,
            permissions = permissions
        )
        if (context is Activity) context = context.application
        AlbumFragmentCallback.request(context, AdResultCallback(6, result), permissionsCopy.copyOf())
    }

    companion object {

        /**
         * Throws ClassCastException if host is neither a FragmentActivity nor a Fragment, and
         * requireActivity throws if the fragment is not attached.
         */
        fun toActivity(host: Any?): FragmentActivity {
            return (host as? FragmentActivity) ?: (host as Fragment).requireActivity()
        }
    }
}
