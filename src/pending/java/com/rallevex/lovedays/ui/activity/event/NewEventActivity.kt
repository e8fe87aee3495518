/*
 * Drives the screen for adding a new event or editing an existing one, on top of a banner-ad base
 * activity. onCreate reads the "event_operation" extra into titleRes, and that value then picks
 * the mode everywhere: which event is loaded, whether the delete menu is shown, which kind of save
 * runs and which analytics page name is logged. The picker helpers open dialogs whose callback
 * objects receive the activity, and the activity edits the event held in EventViewModel. Saving
 * and background photos both pass an EasyPermissions check first. Save results come back through
 * the saveResult LiveData to EventChangeHandler, and photo results come back through
 * onActivityResult into the event's imagePath.
 */
package com.rallevex.lovedays.ui.activity.event

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.umeng.analytics.MobclickAgent
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.base.common.DialogUtil
import app.base.main.data.event.Event
import app.base.main.data.event.EventRepository
import app.base.main.databinding.ActivityNewEventBinding
import app.base.main.model.BackgroundPickerData
import app.base.main.options.BackgroundPickerDialog
import app.base.main.options.ListOptionsDialog
import app.base.main.ui.activity.BaseBannerActivity
import app.base.main.ui.activity.event.BannerCallback
import app.base.main.ui.activity.event.BackgroundSelectedCallback
import app.base.main.ui.activity.event.DateSelectedCallback
import app.base.main.ui.activity.event.EventChangeHandler
import app.base.main.ui.activity.event.EventViewModel
import app.base.main.ui.activity.event.EventViewModelFactory
import app.base.main.ui.activity.event.NameInputCallback
import app.base.main.ui.activity.event.RemindSelectedCallback
import app.base.main.ui.activity.event.SaveCountCallback
import app.base.main.ui.activity.event.TimeSelectedCallback
import app.base.main.ui.dialog.DatePickerDialog
import app.base.main.ui.dialog.InputDialogFactory
import app.base.main.ui.dialog.ListOptionsDialogFactory
import app.base.main.ui.dialog.TimePickerDialog
import app.base.main.util.LiveDataObserver
import kotlinx.coroutines.launch
import org.threeten.bp.LocalTime
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * EasyPermissions reports grants and denials through these callbacks for two request codes: 99 for
 * photo permissions and 100 for calendar permissions.
 */
class NewEventActivity : BaseBannerActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityNewEventBinding
    /**
     * The view model is built lazily through a factory around the repository singleton for the
     * database's event DAO, so applicationContext is read only on first access, which is in
     * onCreate.
     */
    private val viewModel: EventViewModel by viewModels { EventViewModelFactory(EventRepository.getInstance(
        AppDatabase.getInstance(applicationContext).eventDao())) }
    /**
     * Set by finish() and just before the camera or gallery is launched; the banner base class
     * reads it through isFinishRequested().
     */
    private var finishRequested = false
    // 状态栏高度
    private var statusBarHeight = 0
    // 86 拍照，87 相册
    var pendingRequestCode = 0
    /**
     * Acts as the mode flag as well as the toolbar title: R.string.event_edit_event means edit
     * mode, and any other value is treated as adding a new event.
     */
    private var titleRes = R.string.event_add_new
    /**
     * Returns the viewModel of the activity passed in, which need not be this one; the helper
     * methods below also act on their activity parameter.
     */
    fun getViewModelOf(activity: NewEventActivity): EventViewModel {
        return activity.viewModel
    }
    private var photoPath = ""
    /**
     * EasyPermissions calls this method again once every permission of request 100 is granted, so
     * a save that was blocked by the prompt continues without a second tap.
     */
    @AfterPermissionGranted(100)
    private fun checkCalendarPermissionAndTakeAdavance() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            )
        ) {
            // 保存事件
            val event = viewModel.event.value!!
            // A blank name is not saved; instead the hint under the form switches to the
            // empty-title text and warning color, and nothing here switches it back.
            if (event.name.isNotEmpty()) {
                // 保存event
                val isEditEvent = titleRes == R.string.event_edit_event
                // The save is launched in the ViewModel's scope, and isEditEvent tells saveEvent
                // whether it is updating an existing event or adding a new one.
                viewModel.viewModelScope.launch {
                    viewModel.saveEvent(isEditEvent, this@NewEventActivity)
                }
            } else {
                binding.eventSaveHint.setText(R.string.event_save_empty_title)
                binding.eventSaveHint.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.event_save_empty_text_color
                    )
                )
            }
        } else {
            // Uses request code 100 so that the annotated method above runs again after the user
            // grants the permissions.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_denied_info),
                100,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
        }
    }
    /**
     * Request 99 covers both photo sources, and pendingRequestCode decides which one opens once
     * all three permissions are held.
     */
    @AfterPermissionGranted(99)
    private fun checkPhotoPermission() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // This is set before leaving for the camera or gallery, so the base class sees the
            // same flag as it does when the screen finishes.
            finishRequested = true
            // Code 86 opens the camera into a new file; any other code opens the gallery picker
            // and passes that code on as its request code.
            if (pendingRequestCode == 86) {
                val dir = File(getExternalFilesDir(null), "photos")
                if (!dir.exists()) {
                    // mkdir creates only this one level, which is enough because
                    // getExternalFilesDir already created its own directory.
                    dir.mkdir()
                }
                // The file is named after the current time in milliseconds and has no extension.
                val file = File(dir, System.currentTimeMillis().toString())
                val imageUri: Uri =
                    if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                        this,
                        "$packageName.fileprovider",
                        file
                    ) else Uri.fromFile(
                        file
                    )
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                //设置拍照后照片的保存位置
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // Lets the camera app write into the shared URI.
                takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(takePhotoIntent, pendingRequestCode)
                // Stored after the launch call; this still works because the activity result is
                // delivered later on the main thread.
                photoPath = imageUri.toString()
            } else {
                // Limits the gallery to images, allows a single selection and hides its camera
                // entry, so the result handler only needs to read the first URI.
                Matisse.from(this).choose(
                    MimeType.ofImage(), true
                )
                    .maxSelectable(1)
                    .capture(false)
                    .forResult(pendingRequestCode)
            }
        } else {
            // Asks for all three permissions at once; any refusal is handled in
            // onPermissionsDenied.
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
    /**
     * With unsaved changes, back shows a confirmation dialog; otherwise the screen closes
     * directly.
     */
    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            showExitDialog()
        } else {
            finish()
        }
    }
    /**
     * Every exit path (back, dialog confirm, home, delete) ends here, so each of them sets the
     * flag.
     */
    override fun finish() {
        finishRequested = true
        super.finish()
    }
    /**
     * The button colors are set after show() because AlertDialog.getButton returns null until the
     * dialog has been created.
     */
    fun showExitDialog() {
        val dialog = AlertDialog.Builder(this).setMessage(R.string.event_exit_title)
            .setPositiveButton(R.string.dialog_confirm) { _, _ ->
                finish()
            }
            .setNegativeButton(R.string.dialog_cancle, NoOpClickListener).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.note_dialog_text_color))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.note_dialog_text_color))
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,

        permissions: Array<out String>,

        grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
    /**
     * No work is needed here, because a full grant reruns the annotated method for that request
     * code.
     */
    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
    }
    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        // A settings dialog is offered only when a permission is permanently denied; after an
        // ordinary refusal the next tap simply asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            // Shows one dialog for each matching denied permission. For example, if CAMERA and
            // READ_EXTERNAL_STORAGE are both denied, two dialogs open, and WRITE_EXTERNAL_STORAGE
            // on its own gets none.
            if (requestCode == 99) {
                for (perm in perms) {
                    if (perm == Manifest.permission.CAMERA) {
                        AppSettingsDialog.Builder(this)
                            .setTitle(R.string.permission_to_setting_title)
                            .setRationale(R.string.permission_to_setting_camera_content)
                            .setNegativeButton(R.string.dialog_cancle)
                            .setPositiveButton(R.string.dialog_confirm)
                            .build()
                            .show()
                    } else if (perm == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        AppSettingsDialog.Builder(this)
                            .setTitle(R.string.permission_to_setting_title)
                            .setRationale(R.string.permission_to_setting_photo_content)
                            .setNegativeButton(R.string.dialog_cancle)
                            .setPositiveButton(R.string.dialog_confirm)
                            .build()
                            .show()
                    }
                }
            } else if (requestCode == 100) {
                // Both calendar permissions share one rationale, so a single dialog opens
                // whichever of them was denied.
                AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permission_to_setting_title)
                    .setRationale(R.string.permission_to_setting_Calendar_content)
                    .setNegativeButton(R.string.dialog_cancle)
                    .setPositiveButton(R.string.dialog_confirm)
                    .build()
                    .show()
            }
        }
    }
    /**
     * This is the save path wired to the save button in onCreate: calendar permissions are checked
     * first, then the event is saved.
     */
    fun onCalendarPermissionClick(activity: NewEventActivity) {
        activity.checkCalendarPermissionAndTakeAdavance()
    }
    /**
     * Sends the key "save_count" and the value 1 to DialogUtil.gotoFullVersionDialog, with
     * SaveCountCallback receiving the outcome.
     */
    fun onSaveClick(activity: NewEventActivity) {
        DialogUtil.gotoFullVersionDialog(
            activity,
            "save_count",
            1,
            callback = SaveCountCallback(activity)
        )
    }
    fun onPhotoClick(activity: NewEventActivity) {
        activity.checkPhotoPermission()
    }
    /**
     * Starts at the event's current date, allows future dates and hides the blank-day option; the
     * choice is returned through DateSelectedCallback.
     */
    fun showDatePicker(activity: NewEventActivity) {
        DatePickerDialog.newInstance(
            allowInFuture = true,
            title = activity.getString(R.string.event_date_dialog_title),
            showBlankDay = false,
            selectedDate = activity.viewModel.event.value!!.date,
            callback = DateSelectedCallback(
                activity
            )
        ).show(activity.supportFragmentManager, "")
    }
    /**
     * The event stores its time as nanoseconds of the day. For example, 9:30 is
     * 34_200_000_000_000. LocalTime.ofNanoOfDay throws for any value outside one day's range.
     */
    fun showTimePicker(activity: NewEventActivity) {
        TimePickerDialog().also {
            val time = activity.viewModel.event.value!!.time
            it.time = LocalTime.ofNanoOfDay(time)
            it.callback = TimeSelectedCallback(
                activity
            )
        }.show(activity.supportFragmentManager, "")
    }
    /**
     * The input dialog opens with the current name already filled in.
     */
    fun showNameInput(activity: NewEventActivity) {
        InputDialogFactory.create(
            activity.getString(R.string.event_input_name),
            activity.viewModel.event.value!!.name,
            NameInputCallback(
                activity
            )
        ).show(activity.supportFragmentManager, "")
    }
    /**
     * Lists four reminder options in this fixed order: none, only today, three days before, and
     * every day.
     */
    fun showRemindPicker(activity: NewEventActivity) {
        ListOptionsDialogFactory.create(
            ListOptionsDialog(
                arrayListOf(
                    activity.getString(R.string.event_remind_no),
                    activity.getString(R.string.event_remind_only_today),
                    activity.getString(R.string.event_remind_pre_three_day),
                    activity.getString(R.string.event_remind_every_day)
                ),
                RemindSelectedCallback(
                    activity
                )
            )
        ).show(activity.supportFragmentManager, "")
    }
    /**
     * The dialog gets two fixed source icons, the current image path and every file in the
     * external "event" directory. listFiles returns null when that directory is missing, and that
     * case gives an empty list.
     */
    fun showBackgroundPicker(activity: NewEventActivity) {
        val title = activity.getString(R.string.event_custom_background_title)
        val images = arrayListOf(
            R.mipmap.take_photo,
            R.mipmap.photo
        )
        val options = activity.getString(R.string.event_select_background_title)
        val imagePath = activity.viewModel.event.value!!.imagePath
        val defaultImgDir = activity.getExternalFilesDir(null)
        val dir = File(defaultImgDir, "event")
        val list = dir.listFiles()
        val defaultImages = if (list != null) {
            ArrayList<String>(list.size).apply {
                for (file in list) {
                    add(file.absolutePath)
                }
            }
        } else {
            ArrayList()
        }
        val dialogData =
            BackgroundPickerData(
                title,
                images,
                options,
                imagePath,
                defaultImages
            )
        ListOptionsDialogFactory.create(
            BackgroundPickerDialog(
                dialogData,
                BackgroundSelectedCallback(activity)
            )
        ).show(activity.supportFragmentManager, "")
    }
    /**
     * Binding the view model and setting the lifecycle owner lets the layout's data bindings
     * follow the LiveData values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // 沉浸式状态栏
        setSupportActionBar(binding.eventToolbar)
        // Below API 23 the status-bar styling and the spacer view are skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val window = this.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 设置系统 UI 布局标志
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            // 设置状态栏为透明色
            window.statusBarColor = Color.TRANSPARENT
            binding.viewStatusbar.visibility = View.VISIBLE
            // 设置状态栏高度
            val id = this.resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the system dimension is missing, 24dp is converted by hand with rounding. For
            // example, at density 2.75 this gives 24×2.75+0.5 = 66.5, which becomes 66 px.
            val res = if (id > 0) {
                this.resources.getDimensionPixelOffset(id)
            } else {
                (24 * this.resources.displayMetrics.density + 0.5).toInt()
            }
            statusBarHeight = res
            binding.viewStatusbar.layoutParams.height = statusBarHeight
            binding.viewStatusbar.setBackgroundColor(Color.WHITE)
            // 设置状态栏字体为黑色
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // If the extra is missing, the screen defaults to adding a new event.
        titleRes = intent.getIntExtra("event_operation", R.string.event_add_new)
        if (titleRes == R.string.event_edit_event) {
            // Edit mode requires an Event parcelable under "event_key"; the !! throws if the
            // caller did not supply one.
            val extra: Event = intent.getParcelableExtra("event_key")!!
            viewModel.setEvent(
                extra, 6
            )
        } else {
            // A new event starts with the path of 15.jpg in the external "event" directory; this
            // code does not check whether that file exists.
            val dir = File(getExternalFilesDir(null), "event")
            val defaultImg = File(dir, "15.jpg")
            viewModel.setEvent(
                viewModel.event.value!!.copy(imagePath = defaultImg.absolutePath),
                6
            )
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(titleRes)
        // 观察数据变化
        viewModel.saveResult.observe(
            this,
            LiveDataObserver(
                EventChangeHandler(
                    this
                )
            )
        )
        // 广告和保存按钮布局
        binding.btnEventSave.setOnClickListener {
            // Tapping save goes through the calendar-permission check before saveEvent runs.
            onCalendarPermissionClick(
                this
            )
        }
        // The banner is requested for the page key "newEvent" with the app's ad configuration, and
        // BannerCallback handles the result.
        DialogUtil.loadBanner(this, "newEvent", (application as App).config.adConfig, BannerCallback(this))
        // The save button's bottom margin is set to the system window's bottom inset so it stays
        // clear of the navigation bar; the insets are returned unconsumed.
        binding.btnEventSave.setOnApplyWindowInsetsListener { _, insets ->
            val layoutParams = binding.btnEventSave.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = insets.systemWindowInsetBottom
            binding.btnEventSave.layoutParams = layoutParams
            insets
        }
    }
    /**
     * Uses the same page name as onResume, so each page start has a matching page end.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(if (titleRes == R.string.event_add_new) "新增事件页" else "事件详情页")
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(if (titleRes == R.string.event_add_new) "新增事件页" else "事件详情页")
    }
    /**
     * The delete menu is inflated only in edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (titleRes == R.string.event_edit_event) {
            menuInflater.inflate(R.menu.activity_event, menu)
            true
        } else super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retValue = true
        when (item.itemId) {
            // The delete is started in the ViewModel's scope, and finish() is called right away
            // without waiting for it to finish.
            R.id.event_delete -> {
                viewModel.viewModelScope.launch {
                    viewModel.deleteEvent(this@NewEventActivity)
                }
                finish()
            }
            // The toolbar's up arrow follows the same unsaved-changes check as the back button.
            android.R.id.home -> if (viewModel.hasChanges()) {
                showExitDialog()
            } else {
                finish()
            }
            else -> retValue = super.onOptionsItemSelected(item)
        }
        return retValue
    }
    override fun getPageName(): String {
        return "newEvent"
    }
    override fun isFinishRequested(): Boolean {
        return finishRequested
    }
    override fun isBannerEnabled(): Boolean {
        return true
    }
    /**
     * A View can have only one parent (addView throws otherwise), so the banner is first detached.
     * It is then placed at the top of viewShadow, stretched to full width, and btnEventName is
     * moved below it.
     */
    override fun insertBanner(banner: View) {
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.eventRoot.addView(banner)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.eventRoot)
        constraintSet.connect(banner.id, ConstraintSet.TOP, binding.viewShadow.id, ConstraintSet.TOP, 0)
        constraintSet.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(binding.btnEventName.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.eventRoot)
    }
    /**
     * Clears the banner's constraints and attaches btnEventName to the bottom of viewShadow again;
     * the banner view itself stays in the hierarchy.
     */
    override fun removeBanner(banner: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.eventRoot)
        constraintSet.clear(banner.id)
        constraintSet.connect(binding.btnEventName.id, ConstraintSet.TOP, binding.viewShadow.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.eventRoot)
    }
    /**
     * Used for the Cancel button; the dialog closes on its own, so no action is needed.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(
            di: DialogInterface,
            i: Int
        ) {
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or gallery result leaves the event's image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                86 -> {
                    val current = viewModel.event.value!!
                    // Uses the URI saved when the camera was launched, because the capture intent
                    // wrote the photo there.
                    val event = current.copy(imagePath = photoPath)
                    viewModel.setEvent(
                        event, 4
                    )
                }
                87 -> {
                    val current = viewModel.event.value!!
                    val path =
                        Matisse.obtainResult(data)[0].toString()
                    val event = current.copy(imagePath = path)
                    viewModel.setEvent(
                        event, 4
                    )
                }
            }
        }
    }
}
