/*
 * Shows a couple's profile screen and lets the user change both avatars, both names, the title and
 * the date through dialogs whose listener objects receive this fragment and call its public
 * methods back. Avatar changes pass through a permission check, then start a camera or album
 * activity with one of the companion request codes. onActivityResult routes the result to the view
 * model by that code. A banner ad is registered the first time window insets reach the banner view
 * and is later placed by addBannerView, and the binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.rallevex.lovedays.ui.fragment.brivavik

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.umeng.analytics.MobclickAgent
import app.shared.ads.AdSdkManager
import app.shared.main.adapter.ListOptionsAdapter
import app.shared.main.data.repository.UserRepository
import app.shared.main.databinding.FragmentBrivavikBinding
import app.shared.main.ui.dialog.DatePickerDialog
import app.shared.main.ui.dialog.InputDialogFactory
import app.shared.main.ui.dialog.ListOptionsDialogFactory
import app.shared.main.ui.fragment.BaseFragment
import app.shared.main.ui.fragment.brivavik.BannerAdListener
import app.shared.main.ui.fragment.brivavik.DatePickerCancelListener
import app.shared.main.ui.fragment.brivavik.DatePickerSelectListener
import app.shared.main.ui.fragment.brivavik.BrivaVikEditClickListener
import app.shared.main.ui.fragment.brivavik.BrivaVikTimeObserver
import app.shared.main.ui.fragment.brivavik.BrivaVikTitleObserver
import app.shared.main.ui.fragment.brivavik.BrivaVikViewModel
import app.shared.main.ui.fragment.brivavik.BrivaVikViewModelFactory
import app.shared.main.ui.fragment.brivavik.PartnerAvatarOptionListener
import app.shared.main.ui.fragment.brivavik.PartnerNameClickListener
import app.shared.main.ui.fragment.brivavik.UserAvatarOptionListener
import app.shared.main.ui.fragment.brivavik.UserNameClickListener
import app.shared.main.util.Analytics
import app.shared.main.util.LiveDataObserver
import app.shared.main.util.PhotoUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

class BrivaVikFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the banner callbacks and addBannerView
     * must treat it as possibly null.
     */
    private var binding: FragmentBrivavikBinding? = null

    /**
     * Read by checkPermissionAndTakeAdavance: only the two camera codes take the camera branch,
     * and any other value, including the initial 0, goes to the album and is passed on as the
     * request code.
     */
    var photoRequestType: Int = 0

    /**
     * Keeps the banner from being registered again each time the insets listener runs; nothing
     * resets it, so it stays true for the life of this fragment instance.
     */
    private var bannerLoaded: Boolean = false

    /**
     * Built lazily on first access from the app database's user DAO and the "lovedays"
     * preferences, so the first access must come after the fragment is attached.
     */
    val viewModel: BrivaVikViewModel by viewModels {
        val context = requireContext()
        val db = AppDatabase.getInstance(context.applicationContext)
        val repository = UserRepository.create(db.userDao())
        val pref = context.getSharedPreferences("lovedays", Context.MODE_PRIVATE)

        BrivaVikViewModelFactory(repository, pref)
    }

    /**
     * Filled by takePhoto before the camera starts; onActivityResult reads it for the camera codes
     * instead of the result Intent.
     */
    var cameraImagePath = ""

    /**
     * Offers the take-photo and select-photo options, with UserAvatarOptionListener handling the
     * choice.
     */
    fun showUserAvatarOptions() {
        ListOptionsDialogFactory.create(ListOptionsAdapter(listOf(getString(R.string.take_photo),
                getString(R.string.select_photo)), UserAvatarOptionListener(this)))
                .show(childFragmentManager, "")
    }

    /**
     * EasyPermissions calls this method again on its own once request 99 grants all three
     * permissions, so the photo flow resumes without another tap.
     */
    @AfterPermissionGranted(99)
    private fun checkPermissionAndTakeAdavance() {
        // All three permissions are checked together, and if any is missing, all three are
        // requested.
        if (EasyPermissions.hasPermissions(requireContext(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // For example, 90 (AVATAR_PARTNER_CAMERA) opens the camera, while 91
            // (AVATAR_PARTNER_PHOTO) opens the album picker.
            if (photoRequestType == AVATAR_USER_CAMERA || photoRequestType == AVATAR_PARTNER_CAMERA) {
                cameraImagePath = PhotoUtils.takePhoto(this, photoRequestType)
                Analytics.startPage("头像拍摄页")
                Analytics.logPage(requireContext())
            } else {
                PhotoUtils.pickFromAlbum(this, photoRequestType)
                Analytics.startPage("头像相册选择页")
                Analytics.logPage(requireContext())
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_denied_info),
                    99,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Public entry point for outside callers, since the permission method itself is private.
     */
    fun onCameraPermissionRetry() {
        checkPermissionAndTakeAdavance()
    }

    fun showUserNameDialog() {
        val title = getString(R.string.drarinex_update_user_name)
        // The !! means coupleInfo must already hold a value, or opening the dialog throws; the
        // field is prefilled with the current user name.
        InputDialogFactory.create(title, viewModel.coupleInfo.value!!.userName, UserNameClickListener(this))
                .show(childFragmentManager, "")
        Analytics.startPage("输入名称页")
        Analytics.logPage(requireContext())
    }

    fun showPartnerAvatarOptions() {
        ListOptionsDialogFactory.create(ListOptionsAdapter(listOf(getString(R.string.take_photo),
                getString(R.string.select_photo)), PartnerAvatarOptionListener(this)))
                .show(childFragmentManager, "")
    }

    fun showPartnerNameDialog() {
        val title = getString(R.string.drarinex_update_user_name)
        // Reuses the user-name title string, prefilled with the partner's current name.
        InputDialogFactory.create(title, viewModel.coupleInfo.value!!.partnerName, PartnerNameClickListener(this))
                .show(childFragmentManager, "")
        Analytics.startPage("输入名称页")
        Analytics.logPage(requireContext())
    }

    /**
     * Offers title and time editing, with BrivaVikEditClickListener handling the choice.
     */
    fun showEditOptions() {
        ListOptionsDialogFactory.create(ListOptionsAdapter(listOf(getString(R.string.drarinex_update_title),
                getString(R.string.drarinex_update_time)), BrivaVikEditClickListener(this)))
                .show(childFragmentManager, "")
    }

    /**
     * Two separate passes: the first applies a result only on RESULT_OK, while the second runs for
     * every result, including cancellations, to close the analytics page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AVATAR_USER_CAMERA -> viewModel.updateUserAvatar(cameraImagePath)
                // The album picker's result must hold a non-empty Uri list under
                // "extra_result_selection", and only its first entry is stored; a null Intent or
                // an empty list throws here.
                AVATAR_USER_PHOTO -> viewModel.updateUserAvatar(data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")!![0].toString())
                AVATAR_PARTNER_CAMERA -> viewModel.updatePartnerAvatar(cameraImagePath)
                AVATAR_PARTNER_PHOTO -> viewModel.updatePartnerAvatar(data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")!![0].toString())
            }
        }

        when (requestCode) {
            AVATAR_USER_CAMERA, AVATAR_PARTNER_CAMERA -> {
                // The page is ended only when Analytics.currentPage no longer equals the name
                // started for the camera, and pageEnded is then set.
                if (Analytics.currentPage != "头像拍摄页") {
                    MobclickAgent.onPageEnd("头像拍摄页")
                    Analytics.pageEnded = true
                }
            }
            AVATAR_USER_PHOTO, AVATAR_PARTNER_PHOTO -> {
                if (Analytics.currentPage != "头像相册选择页") {
                    MobclickAgent.onPageEnd("头像相册选择页")
                    Analytics.pageEnded = true
                }
            }
        }
    }

    /**
     * Hooks read by BaseFragment for page title, page name and analytics switching.
     */
    override fun getPageTitle(): String {
        return "首页"
    }

    override fun getPageName(): String {
        return "brivavik"
    }

    override fun isAnalyticsEnabled(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // With viewLifecycleOwner as the lifecycle owner, bound LiveData stops updating when the
        // view is destroyed, not when the fragment is.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brivavik, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        // Both observers receive this fragment, so title and time changes are applied to the
        // screen here.
        viewModel.titleLiveData.observe(viewLifecycleOwner, LiveDataObserver(BrivaVikTitleObserver(this)))
        viewModel.timeLiveData.observe(viewLifecycleOwner, LiveDataObserver(BrivaVikTimeObserver(this)))

        // Opening with from_anniversary set to true shows the date picker at once, while missing
        // arguments or false skip it.
        if (arguments?.getBoolean("from_anniversary") == true) {
            showDatePicker()
        }

        // This listener can run many times, so margin updates are repeated, but the ad
        // registration below happens only once.
        binding!!.adBanner.setOnApplyWindowInsetsListener { v, insets ->
            var margin = insets.systemWindowInsetBottom
            val bannerParams: ViewGroup.MarginLayoutParams = binding!!.adBanner.layoutParams as ViewGroup.MarginLayoutParams
            if (margin == 0) {
                // With no bottom inset, this falls back to 24dp rounded to pixels: at density 2.0,
                // 24*2+0.5=48.5 gives 48px, and at 2.75 it gives 66px.
                margin = (24 * requireContext().resources.displayMetrics.density + 0.5).toInt()
            }
            bannerParams.bottomMargin = margin
            binding!!.adBanner.layoutParams = bannerParams

            if (!bannerLoaded) {
                AdSdkManager.instance.registerBanner(requireActivity(), "brivavik",
                    (requireActivity().application as App).appComponent.adSettings, BannerAdListener(this))
                bannerLoaded = true
            }

            // The insets are returned unchanged, so other views still receive them.
            insets
        }
        return binding!!.root
    }

    override fun onFirstVisible() {

    }

    /**
     * Unbinding and clearing the field drop references to the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        // EasyPermissions sends the result to the callbacks below and re-runs
        // @AfterPermissionGranted(99) methods once everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this)
    }

    fun showDatePicker() {
        val picker =
                DatePickerDialog.build(true, getString(R.string.drarinex_date_picker_title), true, 0L) {
                    // Both listeners get this fragment, so a pick or a cancel is handled with
                    // access to its view model and analytics.
                    onSelect = DatePickerSelectListener(this@BrivaVikFragment)

                    onCancel = DatePickerCancelListener(this@BrivaVikFragment)
                }
        picker.show(childFragmentManager, "")
        Analytics.startPage("选择日期页")
        Analytics.logPage(requireContext())
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Settings dialogs appear only if some permission was permanently denied; one is shown per
     * matching entry, so a list with both CAMERA and READ_EXTERNAL_STORAGE shows two dialogs,
     * while WRITE_EXTERNAL_STORAGE has no branch.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (PermissionHelper.newInstance(this).somePermanentlyDenied(perms)) {
            for (p in perms) {
                when (p) {
                    Manifest.permission.CAMERA -> {
                        AppSettingsDialog.Builder(this)
                            .setTitle(R.string.permission_to_setting_title)
                            .setRationale(R.string.permission_to_setting_camera_content)
                            .setNegativeButton(R.string.dialog_cancle)
                            .setPositiveButton(R.string.dialog_confirm)
                            .build()
                            .show()
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        AppSettingsDialog.Builder(this)
                            .setTitle(R.string.permission_to_setting_title)
                            .setRationale(R.string.permission_to_setting_photo_content)
                            .setNegativeButton(R.string.dialog_cancle)
                            .setPositiveButton(R.string.dialog_confirm)
                            .build()
                            .show()
                    }
                }
            }
        }
    }

    override fun addBannerView(banner: View) {
        // A view can have only one parent, so the banner is detached first, or addView would
        // throw.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        // If the view was already destroyed, binding is null and the banner is not added.
        binding?.let { binding ->
            binding.bannerContainer.addView(banner)
            val set = ConstraintSet()
            // Cloning after addView puts the new child in the set before its constraints are
            // changed.
            set.clone(binding.bannerContainer)
            // Aligns the banner's bottom with adBanner's bottom and centers it horizontally by
            // tying its start and end to the parent.
            set.connect(banner.id, ConstraintSet.BOTTOM, binding.adBanner.id, ConstraintSet.BOTTOM, 0)
            set.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.applyTo(binding.bannerContainer)
        }
    }

    companion object {
        /**
         * Request codes passed to the camera and album activities; onActivityResult uses them to
         * pick user or partner and camera or album.
         */
        const val AVATAR_USER_CAMERA = 88
        const val AVATAR_USER_PHOTO = 89
        const val AVATAR_PARTNER_CAMERA = 90
        const val AVATAR_PARTNER_PHOTO = 91
    }
}
