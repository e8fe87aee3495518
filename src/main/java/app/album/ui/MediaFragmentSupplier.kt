/*
 * Supplies the zero-argument callbacks that kind 1 of MediaFragmentAction installs. Kind 0 reports
 * the selected count, kind 1 decides whether one more item may be selected, and other kinds start
 * the camera permission request. Kind 1 lets the activity's helper apply its limit first, then
 * checks the view model's maximum.
 */
package app.album.ui

import android.Manifest
import app.dialog.DialogActions
import app.note.ui.AlbumActivityCallback
import app.permission.PermissionRequester
import app.util2.DialogFactory
import limits.DebugFlags
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.utils.permission.PermissionUtilsFragment
import kotlin.jvm.internal.Lambda

class MediaFragmentSupplier(private val fragment: MediaFragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
    when (kind) {
        0 -> {
            return fragment.viewModel.selectedCount
        }
        1 -> {
            // The fragment must be attached to an AlbumActivity; a null or other activity fails
            // the cast.
            val albumActivity = fragment.activity as AlbumActivity
            val helper = albumActivity.adHelper
            val limited = if (helper != null) {
                val noteActivity = helper.activity
                // Reaching 3 entries in the helper activity's list sets reached, and the same 3
                // goes into the message; a true result from checkLimit makes this return false.
                val reached = noteActivity.viewModel.selectList.value!!.size >= 3
                val message = noteActivity.getString(R.string.quota_exceeded_message, 3)
                DebugFlags.checkLimit(
                    reached,
                    noteActivity,
                    message,
                    AlbumActivityCallback(noteActivity, 0),
                    AlbumActivityCallback(noteActivity, 1)
                )
            } else {
                false
            }
            var canSelect = false
            if (!limited) {
                // Both values are read with !!, so they must be set; with a maximum of 9, eight
                // selected gives true and nine gives false plus the dialog.
                canSelect = fragment.viewModel.selectList.value!!.size <
                        fragment.viewModel.maxSelectCount.value!!
                if (!canSelect) {
                    val dialog = DialogFactory.newAlertDialog(
                        R.layout.dialog_select_max,
                        tipStr = fragment.getString(
                            R.string.select_max,
                            fragment.viewModel.maxSelectCount.value
                        ),
                        positiveTextResId = R.string.ok,
                        callback = DialogActions.confirmAction
                    )
                    // The previous dialog is dismissed first, so only the new one stays
                    // referenced.
                    fragment.alertDialog?.dismiss()
                    fragment.alertDialog = dialog
                    dialog.show(fragment.childFragmentManager, null)
                }
            }
            return canSelect
        }
        else -> {
            val requester = PermissionRequester()
            val explained = fragment.getString(R.string.rationale_ask)
            val denied = fragment.getString(R.string.permission_denied)
            // Camera comes first, then the shared required set; kind 3 of MediaFragmentAction
            // configures the request.
            val permissions = arrayOf(Manifest.permission.CAMERA, *PermissionUtilsFragment.requiredPermissions)
            requester.requestFromFragment(
                fragment,
                explained,
                denied,
                permissions,
                MediaFragmentAction(fragment, 3) as (Any?) -> Unit
            )
            return Unit
        }
    }
}
}
