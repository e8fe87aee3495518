/*
 * Lets the user pick an album and returns the choice to the caller as an activity result. onCreate
 * styles the status bar, binds the layout, wires the album list and both buttons, then starts two
 * observers. Each exit that returns something goes through finishWithAlbum, while the first button
 * finishes with RESULT_CANCELED.
 */
package com.rallevex.lovedays.album

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.album.ui2.AlbumLoadStateObserver
import app.album.ui2.AlbumPagingObserver
import app.media.model.AlbumModel
import com.rallevex.lovedays.R
import app.album.ui2.ActionHandler
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import com.rallevex.lovedays.databinding.ActivityAlbumSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.CalendarEvents

@AndroidEntryPoint
class AlbumSelectActivity : Hilt_AlbumSelectActivity() {

    val viewModel: AlbumSelectViewModel by viewModels()
    lateinit var binding: ActivityAlbumSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag needs API 23; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_select)
        binding.apply {
            lifecycleOwner = this@AlbumSelectActivity
            // A tap on another (non-default) album asks to confirm the move (ActionHandler kind 2).
            val adapter = AlbumAdapter(false, ActionHandler(this@AlbumSelectActivity, 2))
            recyclerView.adapter = adapter

            // This finishes with RESULT_OK but a null album, so OK alone does not mean an album
            // was chosen.
            secondButton.setOnClickListener { finishWithAlbum(null) }

            firstButton.setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        // Both blocks start once the activity reaches RESUMED and are suspended while it is
        // paused, so neither runs in the background.
        lifecycleScope.launchWhenResumed(AlbumLoadStateObserver(this))

        lifecycleScope.launchWhenResumed(AlbumPagingObserver(this))
    }

    fun finishWithAlbum(album: AlbumModel?) {
        val message = getString(2131952048)
        // Replace any toast that is still showing
        CalendarEvents.toast?.cancel()
        CalendarEvents.toast = null
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        // The toast is kept in the shared CalendarEvents.toast so the next call can cancel it
        // first.
        CalendarEvents.toast = toast
        toast?.setText(message)
        CalendarEvents.toast?.show()
        // The caller reads the result from the "album" extra, which is null for the second button.
        setResult(RESULT_OK, Intent().apply {
            putExtra("album", album)
        })
        finish()
    }
}
