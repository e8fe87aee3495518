/*
 * Wires and handles permission outcomes for a caller-supplied callback. The callback-first
 * constructor (kind 1) receives a PermissionCallbacks and fills its granted, denied and rationale
 * hooks, and the denied hook is a kind-0 instance. Kind 0 receives the denied permission array. If
 * the denial arrives less than 500 ms after createdAt, it opens the app's system settings page;
 * otherwise it lets callback configure a fresh PermissionCallbacks and forwards the array to that
 * object's onPermissionDenied.
 */
package app.permission

import ads.flow.AdResultCallback
import android.content.Intent
import android.net.Uri
import app.permission.PermissionRequester.Companion.toActivity
import callback.PermissionCallbacks

class PermissionResultCallback private constructor(
    private val kind: Int,
    private val helper: PermissionRequester,
    private val host: Any?,
    private val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {

    constructor(
        helper: PermissionRequester,
        host: Any?,
        callback: Function1<Any?, Unit>
    ) : this(ORDINAL_0, helper, host, callback)

    constructor(
        callback: Function1<Any?, Unit>,
        helper: PermissionRequester,
        host: Any?
    ) : this(ORDINAL_1, helper, host, callback)

    override fun invoke(param: Any?) {
        when (kind) {
            ORDINAL_0 -> {
                val permissions = param as Array<String>
                // A denial 200 ms after the request stamp takes the settings branch, while one at
                // 800 ms takes the callback branch.
                if (System.currentTimeMillis() - helper.createdAt < 500L) {
                    val intent = Intent().apply {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        this.addCategory("android.intent.category.DEFAULT")
                        this.data = Uri.fromParts("package", toActivity(host).packageName, null)
                    }
                    toActivity(host).startActivity(intent)
                } else {
                    val config = PermissionCallbacks()
                    callback(config)
                    config.onPermissionDenied?.invoke(permissions)
                }
            }
            else -> {
                val config = param as PermissionCallbacks
                config.onAllGranted = AdResultCallback(3, callback)
                config.onPermissionDenied = PermissionResultCallback(helper, host, callback)
                config.onRationaleNeeded = AdResultCallback(4, callback)
            }
        }
    }

    companion object {
        private const val ORDINAL_0 = 0
        private const val ORDINAL_1 = 1
    }
}
