package permission

import androidx.fragment.app.FragmentActivity
import callback.PermissionCallbacks
import com.rallevex.utils.permission.PermissionUtilsFragment

/**
 * Asks for [permissions] through this activity's PermissionUtilsFragment (one per activity, found
 * by tag); [onGranted] runs once every one is granted. Empty names stand for a permission this SDK
 * level does not need (PermissionUtilsFragment.postNotificationPermission below API 33) and are
 * skipped; with none left, [onGranted] runs at once.
 */
fun FragmentActivity.requestPermissions(onGranted: () -> Unit, vararg permissions: String) {
    val needed = permissions.filter { it.isNotEmpty() }
    if (needed.isEmpty()) {
        onGranted()
        return
    }
    val fm = supportFragmentManager
    val tag = PermissionUtilsFragment::class.java.canonicalName
    var fragment = fm.findFragmentByTag(tag) as? PermissionUtilsFragment
    if (fragment == null) {
        fragment = PermissionUtilsFragment()
        // commitNow attaches the fragment synchronously, before its launcher is used below.
        fm.beginTransaction().add(fragment, tag).commitNow()
    }
    fragment.callbacks = PermissionCallbacks().apply { onAllGranted = { onGranted() } }
    fragment.permissionLauncher.launch(needed.toTypedArray())
}
