package util

import app.permission.PermissionRequester
import callback.PermissionCallbacks
import com.rallevex.utils.permission.PermissionUtilsFragment

/**
 * Runs the system permission request for a host (a FragmentActivity or an attached Fragment)
 * through that activity's PermissionUtilsFragment (one per activity, found by tag). [configure]
 * fills the PermissionCallbacks that receive the result. Empty names are skipped.
 */
object PermissionHelper {
    @JvmStatic
    fun request(host: Any, configure: (Any?) -> Unit, vararg permissions: String) {
        val activity = PermissionRequester.toActivity(host)
        val fm = activity.supportFragmentManager
        val tag = PermissionUtilsFragment::class.java.canonicalName
        var fragment = fm.findFragmentByTag(tag) as? PermissionUtilsFragment
        if (fragment == null) {
            fragment = PermissionUtilsFragment()
            // commitNow attaches the fragment synchronously, before its launcher is used below.
            fm.beginTransaction().add(fragment, tag).commitNow()
        }
        fragment.callbacks = PermissionCallbacks().also { configure(it) }
        fragment.permissionLauncher.launch(permissions.filter { it.isNotEmpty() }.toTypedArray())
    }
}
