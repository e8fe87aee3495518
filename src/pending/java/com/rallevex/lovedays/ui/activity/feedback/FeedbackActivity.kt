/*
 * Shows the feedback form through data binding, with submit clicks handed to
 * FeedbackClickListener; after that the activity only reacts to two FeedbackViewModel streams,
 * closing itself when submitState emits and showing a short Toast for each toastEvent value.
 */
package com.rallevex.lovedays.ui.activity.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.main.databinding.ActivityFeedbackBinding
import app.core.main.ui.activity.feedback.FeedbackClickListener
import app.core.main.ui.activity.feedback.FeedbackViewModel
import app.core.main.util.LiveDataObserver
import com.rallevex.lovedays.R

class FeedbackActivity: AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag needs API 23; it turns the status bar icons dark so they stay
        // visible on the white bar, and it is OR-ed in so existing UI flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this

        binding.submitButton.setOnClickListener(FeedbackClickListener(this))
        viewModel.submitState.observe(this, LiveDataObserver { finish() })
        viewModel.toastEvent.observe(this, LiveDataObserver {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

}
