/*
 * Shared base for the fragments that edit a love-day record: it gets avatar images from the camera
 * or the album and asks for calendar, storage or camera permission before those actions. Each
 * entry point checks isRequestingPermission and calls startLoading, which blocks further entries
 * for 500 ms so a quick double tap starts one request. Camera photos are written to a file whose
 * Uri is kept in viewModel.pendingUri, and results from both launchers go to
 * BrivaVikResultCallback. By default a ready image Uri is passed to viewModel.onUriPicked, and
 * subclasses may redirect it.
 */
package com.rallevex.lovedays.brivavik

import analytics.EventLogger
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.model.DateSpan
import com.rallevex.lovedays.ui.activity.album.AlbumActivity
import com.rallevex.lovedays.ui.dialog.PhotoDialog
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.utils.permission.PermissionUtilsFragment
import com.umeng.analytics.MobclickAgent
import app.util2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.album.ui2.MultiActionLambda
import app.brivavik.callback.BrivaVikActionLambda
import app.brivavik.callback.BrivaVikDateLambda
import app.brivavik.callback.BrivaVikDialogLambda
import app.brivavik.callback.BrivaVikResultCallback
import app.permission.PermissionRequester
import java.io.File

abstract class BrivaVikBaseFragment : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so subclasses read and write the same instance
     * that the callbacks receive through this fragment.
     */
    val viewModel: BrivaVikViewModel by viewModels()
    var photoDialog: PhotoDialog? = null
    /**
     * Shared click guard for takePhoto, pickFromAlbum and the permission requests. It is set by
     * startLoading and cleared 500 ms later.
     */
    var isRequestingPermission: Boolean = false

    open fun onImageUriReady(uri: Uri?) {
        viewModel.onUriPicked(uri)
    }

    /**
     * Used as the analytics event id in showAvatarDialog and showRenameDialog. Subclasses override
     * it to report under their own name.
     */
    open fun getEventName(): String = "drarinex_click"

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun requestCalendarPermission(fragment: BrivaVikBaseFragment, eventId: Long) {
            if (fragment.isRequestingPermission) return

            fragment.startLoading()

            PermissionRequester().requestFromFragment(
                fragment,
                fragment.getString(R.string.dialog_permission_title),
                fragment.getString(R.string.calendar_permission_content),
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                BrivaVikDateLambda(fragment, eventId, 1)
            )
        }
    }

    /**
     * Arms the guard and launches a coroutine on lifecycleScope that clears it. If the fragment is
     * destroyed first, the coroutine is cancelled and the flag stays set on that dead instance.
     */
    private fun startLoading() {

        isRequestingPermission = true
        lifecycleScope.launch(Dispatchers.Default) {
            // Lets the next click through after a short pause
            delay(500)
            isRequestingPermission = false
        }
    }

    fun takePhoto() {
        if (isRequestingPermission) return
        startLoading()

        EventLogger.logEvent(requireContext(), "avatar_select_click", "拍照")

        // Creates the file the camera writes the photo to
        val model = viewModel
        var uri: Uri? = null
        // The app-specific external directory needs no storage permission. If getExternalFilesDir
        // returns null, File(null, "photos") resolves to a relative path, mkdir fails, and no
        // photo is taken.
        val dir = File(model.getApplication<App>().getExternalFilesDir(null), "photos")
        if (!dir.exists()) {
            dir.mkdir()
        }
        if (dir.exists()) {
            // A millisecond timestamp gives each shot its own file name, for example
            // 1700000000000.jpeg.
            val file = File(dir, "${System.currentTimeMillis()}.jpeg")
            uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(model.getApplication<App>(),
                    model.getApplication<App>().packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
            // Stored before launch because the TakePicture result carries only a success flag. The
            // callback has to find the written file through pendingUri.
            model.pendingUri = uri
        }
        // Uri stays null only when the directory could not be created, and then nothing is logged
        // or launched.
        uri?.let {
            EventLogger.logPage("头像拍摄页")
            takePictureLauncher.launch(it)
        }
    }
    fun pickFromAlbum() {
        if (isRequestingPermission) return
        startLoading()

        EventLogger.logEvent(requireContext(), "avatar_select_click", "相册")
        EventLogger.logPage("头像相册选择页")
        pickImageLauncher.launch(Intent(requireContext(), AlbumActivity::class.java))
    }

    fun showAvatarDialog(viewId: IntArray) {
        // Dismisses and drops any earlier dialog first, so at most one PhotoDialog is referenced.
        // The AllowingStateLoss variant avoids an exception after onSaveInstanceState.
        photoDialog?.dismissAllowingStateLoss()
        photoDialog = null
        val listener = MultiActionLambda(6, viewId, this)
        val dialog = PhotoDialog()
        dialog.listener = listener
        photoDialog = dialog
        dialog.show(childFragmentManager, null)
        val name = getEventName()
        MobclickAgent.onEventObject(requireContext(), name, mapOf(name to "更改头像"))
    }

    fun showRenameDialog(type: Int) {
        // Type 2 edits the second user's name and any other type edits the first. loveDays must
        // already hold a DateSpan, because a null value fails the cast.
        val oldValue = when (type) {
            2 -> (viewModel.loveDays.value as DateSpan).secondUserName
            else -> (viewModel.loveDays.value as DateSpan).firstUserName
        }
        DialogHelper.createInputDialog(getString(R.string.form_rename), oldValue, 12, BrivaVikDialogLambda(type, 2, this))
            .show(childFragmentManager, "")
        EventLogger.logPage("名称修改页")
        EventLogger.logEvent(requireContext(), getEventName(), "输入名称")
    }

    fun requestStoragePermission() {
        if (isRequestingPermission) return
        startLoading()

        PermissionRequester().requestFromFragment(
            this,
            getString(R.string.dialog_permission_title),
            getString(R.string.storage_permission_content),
            PermissionUtilsFragment.requiredPermissions,
            BrivaVikActionLambda(this, 10)
        )
    }

    fun requestCameraPermission() {
        if (isRequestingPermission) return
        startLoading()

        PermissionRequester().requestFromFragment(
            this,
            getString(R.string.dialog_permission_title),
            getString(R.string.camera_permission_content),
            arrayOf(Manifest.permission.CAMERA),
            BrivaVikActionLambda(this, 8)
        )
    }

    /**
     * Both launchers are registered in property initialisers, during construction. The Activity
     * Result API requires registration before the fragment reaches STARTED.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), BrivaVikResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), BrivaVikResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )
}
