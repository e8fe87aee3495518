/*
 * Shows the covers for the view model's album and returns the one the user picks. onCreate styles
 * the status bar, binds the layout, shows the album name and attaches the cover adapter. It then
 * observes the view model's cover data and hands each emission to a new CoverListUpdater.
 */
package com.rallevex.lovedays.album

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.album.ui2.ActionHandler
import app.album.ui2.CoverListUpdater
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.CoverAdapter
import com.rallevex.lovedays.databinding.ActivityCoverBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoverActivity : Hilt_CoverActivity() {

    val viewModel: CoverViewModel by viewModels()

    lateinit var binding: ActivityCoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cover)
        binding.apply {
            lifecycleOwner = this@CoverActivity
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            button.setOnClickListener {
                finish()
            }
            // A null album gives a null name, which leaves the subtitle empty.
            subtitle.text = viewModel.album?.name

            // The chosen file goes back under the "album" extra with RESULT_OK (ActionHandler kind 3).
            recyclerView.adapter = CoverAdapter(ActionHandler(this@CoverActivity, 3))
        }

        // The observer is bound to this activity's lifecycle.
        viewModel.cover.observe(this) { pagingData ->
            CoverListUpdater(this).update(pagingData)
        }
    }
}
