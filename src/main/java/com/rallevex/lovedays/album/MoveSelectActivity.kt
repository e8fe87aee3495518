/*
 * Lets the user select files from the view model's album and start moving them to another album.
 * The view model holds the selection, and the file list and selected count are observed, with each
 * emission handed to a newly built helper. The move runs through launcher. When the launched
 * screen returns RESULT_OK, its data goes straight back to this activity's caller and this screen
 * closes. Any other result leaves the screen open.
 */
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
import app.album.ui2.ActionHandler
import app.album.ui2.MoveSelectCountUpdater
import app.album.ui2.MoveSelectClickHandler
import app.album.ui2.MoveSelectActionLambda
import app.album.ui2.MoveSelectClickListener
import app.album.ui2.MoveSelectListObserver
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter
import com.rallevex.lovedays.databinding.ActivityMoveSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import app.click.setDebouncedClick
import app.diff.ValueDiffItem

@AndroidEntryPoint
class MoveSelectActivity : Hilt_MoveSelectActivity() {

    val viewModel: MoveSelectViewModel by viewModels()

    /**
     * Registration happens as a property, before the activity starts, which the Activity Result
     * API requires; registering once the activity is started throws.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The returned intent is forwarded unchanged, so the caller gets the launched screen's
            // extras as they are.
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    lateinit var binding: ActivityMoveSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag needs API 23; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_move_select)
        binding.apply {
            lifecycleOwner = this@MoveSelectActivity
            title.text = viewModel.album?.name
            // Closing here leaves the default RESULT_CANCELED, and nothing is moved.
            firstButton.setOnClickListener {
                finish()
            }

            // Move: the selected files go to AlbumSelectActivity, which asks for the target album.
            secondButton.setOnClickListener {
                MoveSelectClickHandler(this@MoveSelectActivity)(secondButton)
            }

            // Clicks are throttled to one per 500 ms
            actionButton.setDebouncedClick(500L) {
                MoveSelectActionLambda(this@MoveSelectActivity, 1)(it)
            }

            // Selects all files, or none when all are selected.
            cancelButton.setDebouncedClick(500L) {
                MoveSelectClickListener(this@MoveSelectActivity, 1).onClick(it)
            }

            // Selection state lives in the view model; each toggle adds or removes one from
            // selectedCount, which drives the count shown below.
            recyclerView.adapter = MoveSelectAdapter(ActionHandler(this@MoveSelectActivity, 4))
        }
        viewModel.run {
            // A new MoveSelectListObserver is built for every emission and given the whole list.
            files.observe(this@MoveSelectActivity) { pagingData ->
                @Suppress("UNCHECKED_CAST")
                MoveSelectListObserver(this@MoveSelectActivity).invoke(pagingData as List<ValueDiffItem>)
            }
            // The count is passed on as a nullable Int, so a null value reaches the updater as is.
            selectedCount.observe(this@MoveSelectActivity) { s ->
                MoveSelectCountUpdater(this@MoveSelectActivity).invoke(s as Int?)
            }
        }
    }
}
