/*
 * A screen for choosing a background: a toolbar back button closes it, and tapping a list item
 * sends that item's value to the view model. Theme and event LiveData from the view model are
 * observed and handled by observer objects bound to this activity. The companion functions start
 * either an album screen or the camera through result launchers that are registered when the
 * activity is built, and the results are handed to the album and photo callbacks. For a camera
 * shot, the target URI is stored on the view model before launching, so the result callback can
 * use it.
 */
package com.rallevex.lovedays.brivavik.theme

import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.activity.album.AlbumActivity
import com.umeng.analytics.MobclickAgent
import lovedays.core.app.databinding.ThemeBinding
import lovedays.core.app.ui.theme.AlbumResultCallback
import lovedays.core.app.ui.theme.PhotoResultCallback
import lovedays.core.app.ui.theme.ThemeAdapter
import lovedays.core.app.ui.theme.ThemeBaseActivity
import lovedays.core.app.ui.theme.ThemeLiveDataCallback
import lovedays.core.app.ui.theme.ThemeObserver
import lovedays.core.app.util.EventObserver
import java.io.File

class ThemeActivity : ThemeBaseActivity() {

    val viewModel: ThemeViewModel by viewModels()

    lateinit var binding: ThemeBinding

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val albumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AlbumResultCallback(this)
    )

    /**
     * The TakePicture contract takes the output URI and returns only whether a picture was saved.
     */
    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        PhotoResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        binding.toolbar.findViewById<TextView>(R.id.tv_title).apply {
            setText(R.string.menu_background)
        }

        binding.toolbar.findViewById<MaterialButton>(R.id.btn_icon).apply {
            setIconResource((R.drawable.icon_black_arrow))
            iconTint = ColorStateList.valueOf(Color.BLACK)
            setOnClickListener { finish() }
        }

        // Each click passes its value to setTheme, and the change comes back through the observers
        // below.
        binding.recycler.adapter = ThemeAdapter { v ->
            viewModel.setTheme(v)
        }

        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        viewModel.themeLiveData.observe(this, ThemeObserver(this))
        viewModel.eventLiveData.observe(this, EventObserver(ThemeLiveDataCallback(this)))
    }

    companion object {

        /**
         * The activity is passed in explicitly because companion functions have no instance of
         * their own and need its private launchers.
         */
        fun openAlbum(activity: ThemeActivity) {
            // Both companion entry points log the same event name and differ only in the map key,
            // which marks the picture source.
            MobclickAgent.onEvent(activity, "theme_click", mapOf("\u4ece\u76f8\u518c\u9009\u62e9" to "1"))
            val resultLauncher = activity.albumLauncher
            resultLauncher.launch(
                Intent(activity, AlbumActivity::class.java),
                null
            )
        }

        fun takePhoto(activity: ThemeActivity) {
            MobclickAgent.onEvent(activity, "theme_click", mapOf("\u62cd\u6444" to "1"))
            val resultLauncher = activity.photoLauncher

            // The camera writes into a new file under the app's external "photos" folder
            val viewModel = activity.viewModel
            val photoDir = File(
                viewModel.getApplication<App>().getExternalFilesDir(null),
                "photos"
            )
            if (!photoDir.exists()) {
                photoDir.mkdir()
            }
            // The millisecond timestamp gives each shot its own file name, so an earlier photo is
            // not overwritten.
            val file = File(photoDir, "${System.currentTimeMillis()}.jpeg")
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    viewModel.getApplication<Application>(),
                    viewModel.getApplication<App>().packageName + ".fileprovider",
                    file
                )
            } else {
                // Older versions accept a plain file URI.
                Uri.fromFile(file)
            }
            // TakePicture reports only success or failure, so the target URI is kept on the view
            // model for the result callback to read.
            viewModel.photoUri = uri
            resultLauncher.launch(
                uri,
                null
            )
        }
    }
}
