/*
 * Hosts the media picker. The data-bound layout's fragment container holds a navigation host for
 * the album pages, which share this activity's AlbumViewModel, and an optional banner can be
 * placed below the divider. For camera capture, createImageUri or createVideoUri first inserts a
 * MediaStore row under DCIM/LoveDays and records its uri and its timestamp in seconds.
 * launchCapture then hands that uri to the photo or video launcher, whose results go to
 * CaptureResultCallback with code 0 or 1.
 */
package com.rallevex.lovedays.media

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.databinding.ActivityAlbumsBinding
import com.rallevex.lovedays.media.model.MediaType
import com.rallevex.lovedays.utils.EventObserver
import java.io.File
import app.album.ui.AlbumActionHandler
import albumactions.CaptureResultCallback
import app.note.ui.NoteAlbumHolder
import app.binding.ObserverAdapter

open class AlbumActivity : Hilt_AlbumActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The first read of binding inflates activity_albums and makes it the content view; onCreate
     * makes that read, so every later use shares the same layout.
     */
    val binding: ActivityAlbumsBinding by lazy {
        DataBindingUtil.setContentView<ActivityAlbumsBinding>(this, R.layout.activity_albums)
    }

    val viewModel by viewModels<AlbumViewModel>()

    // Set only by NoteAlbumActivity (the diary picker); the plain picker has none.
    @JvmField var adHelper: NoteAlbumHolder? = null
    /**
     * Reading this before createImageUri or createVideoUri has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveUri: Uri
    /**
     * Seconds since the epoch, equal to the DATE_ADDED written by the latest create*Uri call; 0
     * until then.
     */
    var savedTimestamp: Long = 0
    var isDirty = false
    /**
     * Lets onStart skip its permission-page check on the very first start.
     */
    var isFirstStart = true

    /**
     * True only when QuanoLix.platform is 3 or 4.
     */
    override fun isAlbumActivity(): Boolean {
        if (QuanoLix.platform == 3 || QuanoLix.platform == 4) {
            return true
        } else {
            return false
        }
    }

    /**
     * Any type other than MediaType.IMAGE, not only video, goes to the video launcher.
     */
    fun launchCapture(uri: Uri, type: MediaType) {
        if (type == MediaType.IMAGE) {
            takePictureLauncher.launch(uri)
        } else {
            takeVideoLauncher.launch(uri)
        }
    }

    /**
     * Both launchers are registered as field initializers, so they exist before the activity is
     * started, as registerForActivityResult requires.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), CaptureResultCallback(this, 0))

    val takeVideoLauncher =
        registerForActivityResult(TakeVideo(AlbumActionHandler(this, 6)), CaptureResultCallback(this, 1))

    /**
     * Video counterpart of TakePicture: launches ACTION_VIDEO_CAPTURE with the target uri as
     * EXTRA_OUTPUT, reports success to onResult and returns an optional bitmap.
     */
    class TakeVideo(private val onResult: (Boolean) -> Unit) :
        ActivityResultContract<Uri, Bitmap?>() {

        override fun createIntent(context: Context, input: Uri): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, input
            )
        }

        override fun getSynchronousResult(
            context: Context,
            input: Uri
        ): ActivityResultContract.SynchronousResult<Bitmap?>? {
            // Returning null means the capture app is always launched instead of a result being
            // produced at once.
            return null
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
            // Only resultCode decides success; a null intent with RESULT_OK still counts as success.
            return if (resultCode != Activity.RESULT_OK) {
                onResult(false)
                null
            } else {
                onResult(true)
                // The bitmap is null when the intent is null or carries no "data" extra.
                intent?.getParcelableExtra<Bitmap>("data")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so the white bar with dark icons is
        // set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Applies the view model to the views now instead of on the next frame.
        binding.executePendingBindings()
        // The picker's pages (media grid, bucket list) live in a navigation host on the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val host = androidx.navigation.fragment.NavHostFragment.create(R.xml.nav_album)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, host).setPrimaryNavigationFragment(host).commitNow()
        }

        // Each observer forwards to an AlbumActionHandler with its own code (2, 3 or 4).
        viewModel.data.observe(this, EventObserver<Any?>(AlbumActionHandler(this, 2)))
        viewModel.selectList.observe(this, ObserverAdapter(12, AlbumActionHandler(this, 3)))
        viewModel.maxSelectCount.observe(this, ObserverAdapter(12, AlbumActionHandler(this, 4)))

        binding.firstButton.setOnClickListener(androidx.navigation.SharedClickListener(this, 8))
    }

    override fun onStart() {
        super.onStart()
        // Moves to the album page only on a later start, when no paged media is loaded and
        // navigation still sits on the permission page. For example, a second start with an empty
        // list on R.id.permission navigates, but with 5 items it stays.
        if (!isFirstStart && (viewModel.pagedMediaLiveData.value?.size ?: 0) == 0 && binding.fragmentContainer.findNavController().currentDestination?.id == R.id.permission) {
            binding.fragmentContainer.findNavController().navigate(R.id.action_PermissionToAlbum)
        }
        isFirstStart = false
    }

    /**
     * Clears all of the banner's constraints and ties the container's top to the divider, so the
     * pages take the banner's space; the banner view itself stays in the layout.
     */
    override fun removeBanner(banner: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.clear(banner.id)
        constraintSet.connect(
            binding.fragmentContainer.id,
            ConstraintSet.TOP,
            binding.divider.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.rootLayout)
    }

    override fun insertBanner(banner: View) {
        // A view can have only one parent, and addView throws IllegalStateException for an
        // attached child, so the banner is detached first.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        val root = binding.rootLayout.apply {
            addView(banner)
        }
        // Cloning after addView puts the banner in the set; it then sits between the divider and
        // the container, pinned to both parent edges.
        val constraintSet = ConstraintSet().apply {
            clone(root)
            connect(banner.id, ConstraintSet.TOP, binding.divider.id, ConstraintSet.BOTTOM)
            connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(
                binding.fragmentContainer.id,
                ConstraintSet.TOP,
                banner.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(root)
    }

    /**
     * Both branches insert an image row named after the current milliseconds and keep its uri.
     * From Q on, the folder is given as RELATIVE_PATH; earlier, DCIM/LoveDays is created and the
     * absolute path goes into DATA. For example, millis 5000 gives 5000.jpg and savedTimestamp 5.
     */
    fun createImageUri(): Uri {
        val displayName = "${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/LoveDays/"
                )
                put(
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    (System.currentTimeMillis() / 1000).also { savedTimestamp = it }
                )
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            }
            // insert returns null if the provider rejects the row; !! then throws
            // NullPointerException rather than returning null.
            saveUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            return saveUri
        } else {
            val root =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LoveDays")
            if (!root.exists()) {
                root.mkdirs()
            }
            val path = File(root, displayName).absolutePath
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.ImageColumns.DATA, path)
                put(
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    (System.currentTimeMillis() / 1000).also { savedTimestamp = it }
                )
                put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            }
            saveUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            return saveUri
        }
    }

    /**
     * Mirrors createImageUri with a .mp4 name, the video/mp4 type and the Video table; these
     * ImageColumns constants name columns shared with the video table.
     */
    fun createVideoUri(): Uri {
        val displayName = "${System.currentTimeMillis()}.mp4"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(
                    MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/LoveDays/"
                )
                put(MediaStore.Images.ImageColumns.TITLE, displayName)
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    (System.currentTimeMillis() / 1000).also { savedTimestamp = it }
                )
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            }
            saveUri = contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            return saveUri
        } else {
            val root =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LoveDays")
            if (!root.exists()) {
                root.mkdirs()
            }
            val path = File(root, displayName).absolutePath
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DATA, path)
                put(MediaStore.Images.ImageColumns.TITLE, displayName)
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    (System.currentTimeMillis() / 1000).also { savedTimestamp = it }
                )
            }
            saveUri = contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            return saveUri
        }
    }

    /**
     * On the selected-media page, back restores the upload button's icon and text and returns to
     * the album page. From any other destination it finishes the activity without calling super.
     */
    override fun onBackPressed() {
        if (binding.fragmentContainer.findNavController().currentDestination?.id == R.id.selectedMedia) {
            binding.secondButton.setIconResource(R.drawable.round_cloud_upload_white_24)
            // The text is null if selectListUpdates was never set.
            binding.secondButton.text = viewModel.selectListUpdates.value
            binding.fragmentContainer.findNavController().navigate(R.id.action_selectedMediaToAlbum)
        } else {
            finish()
        }
    }
}
