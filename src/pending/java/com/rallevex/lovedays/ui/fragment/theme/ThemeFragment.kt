/*
 * Lets the user replace the home background with a camera photo or a gallery image and passes the
 * result to ThemeViewModel, whose storage sits in a "home" folder under app-specific external
 * storage. The public requestCode must be set before callCheckPermission, because the check reads
 * it to choose camera (86) or picker. If permissions are missing, EasyPermissions asks for them,
 * and a grant re-runs the same method through @AfterPermissionGranted(99). The camera file path is
 * kept in photoPath from launch until onActivityResult. The theme list and one-off events are
 * observed from the view model while the view exists.
 */
package com.rallevex.lovedays.ui.fragment.theme

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.data.local.ThemeStorage
import com.rallevex.lovedays.databinding.FragmentThemeBinding
import com.rallevex.lovedays.util.LiveDataObserver
import com.rallevex.lovedays.util.Analytics
import com.rallevex.lovedays.util.PhotoUtils
import com.zhihu.matisse.Matisse
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

class ThemeFragment: BaseFragment(), EasyPermissions.PermissionCallbacks {
    private var binding: FragmentThemeBinding? = null

    /**
     * Set only when the camera is launched, and read back when result 86 arrives; otherwise it
     * stays empty.
     */
    private var photoPath = ""

    // 86: take a photo with the camera, otherwise pick a picture
    var requestCode: Int = 0


    /**
     * Lazy, and first touched in onCreateView; storage is rooted at <external files dir>/home.
     */
    private val viewModel : ThemeViewModel by viewModels {
        ThemeViewModelFactory(
            ThemeStorage(File(requireContext().getExternalFilesDir(null), "home"))) }

    override fun getPageTitle() = "主题页"


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK, so cancelled captures change nothing; request codes other than
        // 86 and 87 are ignored.
        if (resultCode == -1) {
            when (requestCode) {
                // picture picked from the gallery
                87 -> {
                    // Only the first selected item's Uri is used, passed on as a string.
                    viewModel.updateBackground(
                        requireContext(),
                        Matisse.obtainResult(data)[0].toString()
                    )
                }
                // photo taken with the camera
                86 -> {
                    // The path was recorded by takePhoto before the camera started.
                    viewModel.updateBackground(requireContext(), photoPath)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentThemeBinding>(inflater, R.layout.fragment_theme, container, false)

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner

            viewModel = this@ThemeFragment.viewModel

        }

        viewModel.themes.observe(viewLifecycleOwner, ThemeObserver(this@ThemeFragment))

        viewModel.event.observe(viewLifecycleOwner, LiveDataObserver(ThemeEventHandler(this@ThemeFragment)))

        // On each insets dispatch, the list's bottom margin is set to the system window's bottom
        // inset, so a 126 px navigation bar gives bottomMargin 126 and the last items clear it.
        // The insets are returned unchanged.
        binding!!.rvThemes.setOnApplyWindowInsetsListener { view, windowInsets ->
            binding?: throw NullPointerException()
            val layoutParams = binding!!.rvThemes.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = windowInsets.systemWindowInsetBottom
            // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
            binding!!.rvThemes.layoutParams = layoutParams

            windowInsets
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }


    /**
     * EasyPermissions calls this method again once every permission requested with code 99 is
     * granted, so the capture continues without another tap.
     */
    @AfterPermissionGranted(99)
    private fun checkPermissionAndTakeAdavance() {
        if (EasyPermissions.hasPermissions(this.requireContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {

            Analytics.init(requireContext())

            // 86 opens the camera and keeps the returned file path. Any other value opens the
            // picker with that value as its request code, and onActivityResult acts on it only
            // when it is 87.
            if (requestCode == 86) {
                photoPath = PhotoUtils.takePhoto(this@ThemeFragment, requestCode)
            } else {
                PhotoUtils.pickPhoto(this@ThemeFragment, requestCode)
            }
        } else {
            // Request code 99 links the answer back to the annotated method; the rationale text is
            // shown when the system indicates one is needed.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_denied_info),
                99,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the @AfterPermissionGranted(99) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Permanently denied permissions can only be granted in the system settings
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(perms)) {
            // CAMERA and READ_EXTERNAL_STORAGE each get their own settings dialog, so both can
            // appear in turn; WRITE_EXTERNAL_STORAGE gets none.
            perms.forEach {
                if (it == Manifest.permission.CAMERA) {
                    AppSettingsDialog.Builder(this)
                        .setTitle(R.string.permission_to_setting_title)
                        .setRationale(R.string.permission_to_setting_camera_content)
                        .setNegativeButtonText(R.string.dialog_cancle)
                        .setPositiveButtonText(R.string.dialog_confirm)
                        .build()
                        .show()
                }
                else if (it == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    AppSettingsDialog.Builder(this)
                        .setTitle(R.string.permission_to_setting_title)
                        .setRationale(R.string.permission_to_setting_photo_content)
                        .setNegativeButtonText(R.string.dialog_cancle)
                        .setPositiveButtonText(R.string.dialog_confirm)
                        .build()
                        .show()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onAdDismissed() {}


    companion object {

        @JvmStatic
        fun callCheckPermission(f: ThemeFragment) = f.checkPermissionAndTakeAdavance()

        @JvmStatic
        fun getViewModelOf(f: ThemeFragment) = f.viewModel

    }
}
