package com.rallevex.lovedays.album

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.album.ui2.MoveSelectCountUpdater
import app.album.ui2.MoveSelectListObserver
import com.bumptech.glide.e_2
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter
import com.rallevex.lovedays.databinding.ActivityMoveSelectBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveSelectActivity : Hilt_MoveSelectActivity() {

    private val viewModel: MoveSelectViewModel by viewModels()

    /**
     * The launcher is registered as a property so it exists before the activity starts. Only an OK
     * result is forwarded; a cancelled pick leaves this screen open.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The album-select intent, with its "album" extra, is passed straight through to this
            // activity's caller.
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    private lateinit var binding: ActivityMoveSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_move_select)
        binding.apply {
            lifecycleOwner = this@MoveSelectActivity
            title.text = viewModel.album?.name
            // This finishes without a result, so the caller sees RESULT_CANCELED.
            firstButton.setOnClickListener {
                finish()
            }

            secondButton.setOnClickListener {
                launcher.launch(Intent(this@MoveSelectActivity, AlbumSelectActivity::class.java))
            }

            // Clicks are throttled to one per 500 ms
            e_2.e(actionButton, 500L) {
                finish()
            }

            e_2.e(cancelButton, 500L) {
                finish()
            }

            // Selection state lives in the view model; the count shown comes from selectedCount
            // below.
            recyclerView.adapter = MoveSelectAdapter { viewModel.select(it) }
        }
        // Both observers follow this activity's lifecycle and get updates only while it is
        // started.
        viewModel.run {
            files.observe(this@MoveSelectActivity) { pagingData ->
                MoveSelectListObserver(this@MoveSelectActivity).update(pagingData)
            }
            selectedCount.observe(this@MoveSelectActivity) { s ->
                MoveSelectCountUpdater(this@MoveSelectActivity).update(s)
            }
        }
    }
}
