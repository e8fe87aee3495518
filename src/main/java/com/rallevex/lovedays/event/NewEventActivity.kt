/*
 * Screen for creating or editing an event, data-bound to NewEventViewModel. Camera and activity
 * results go to NewEventResultCallback, view-model events to NewEventCallback, and title edits to
 * EventTextWatcher. Clicks are debounced through isEditing, which saveEvent sets and clears after
 * 500 ms. insertBanner puts a banner between divider and titleEdit, and removeBanner re-links
 * titleEdit to the divider. A back press compares the edited eventData with the original event and
 * asks before discarding changes.
 */
package com.rallevex.lovedays.event

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityNewEventBinding
import com.rallevex.lovedays.ui.dialog.EventBackgroundDialog
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.event.DialogClickListener
import app.event.EventTextWatcher
import app.event.NewEventCallback
import app.event.NewEventResultCallback

@AndroidEntryPoint
class NewEventActivity : Hilt_NewEventActivity() {
    lateinit var binding: ActivityNewEventBinding

    // Set while a click is being handled, so repeated clicks are ignored
    var isEditing = false
    val viewModel: NewEventViewModel by viewModels()

    /**
     * Registered as property initialisers, before onCreate, which the Activity Result API
     * requires.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), NewEventResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NewEventResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    var backgroundDialog: EventBackgroundDialog? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun isAlbumActivity() = true

    /**
     * Only arms the click guard: it sets isEditing, and a coroutine on lifecycleScope clears it
     * 500 ms later. Nothing is persisted here.
     */
    fun saveEvent() {
        isEditing = true

        lifecycleScope.launch(Dispatchers.Default) {
            // Lets the next click through after a short pause
            delay(500)
            isEditing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag exists from API 23. Below that the bar keeps its default
        // colour, because dark icons on white could not be requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event)
        binding.setVm(viewModel)
        binding.lifecycleOwner = this

        binding.titleEdit.addTextChangedListener(EventTextWatcher(this, 0))

        viewModel.data.observe(this, EventObserver<Any>(NewEventCallback(this, 16)))

        // An "event" entry in the saved state means an existing event is being edited. A null
        // entry selects the new-event wording.
        binding.repeatLabel.setText(if (viewModel.savedStateHandle.get<Any?>("event") == null) {
            R.string.new_event_weight_desc
        } else {
            R.string.change_date_choice
        })
    }

    /**
     * Read on each access, so the name follows hasExistingEvent at the moment of logging.
     */
    val clickEventName: String
        get() = if (viewModel.hasExistingEvent) "anniversary_edit_click" else "anniversary_create_click"

    override fun insertBanner(banner: View) {
        banner.parent?.apply {
            (this as ViewGroup).removeView(banner)
        }
        binding.rootLayout.addView(banner)
        ConstraintSet().apply {
            clone(binding.rootLayout)
            // Chain runs divider, then banner, then titleEdit. Re-linking titleEdit's top to the
            // banner pushes the form down by the banner's height.
            connect(banner.id, ConstraintSet.TOP, binding.divider.id,
                ConstraintSet.BOTTOM, 0)
            connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.END)
            connect(binding.titleEdit.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
            applyTo(binding.rootLayout)
        }
    }

    override fun removeBanner(banner: View) {
        ConstraintSet().apply {
            clone(binding.rootLayout)
            // Removes the banner's constraints from the set but leaves the view attached.
            // titleEdit is then tied back under the divider, where insertBanner had moved it off.
            clear(banner.id)
            connect(binding.titleEdit.id, ConstraintSet.TOP, binding.divider.id,
                ConstraintSet.BOTTOM)
            applyTo(binding.rootLayout)
        }
    }

    fun showDiscardDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.discard_message)
                .setPositiveButton(R.string.discard, DialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel,null)
                .show()
                .apply {
                    // Colours are set after show() because AlertDialog creates its buttons only
                    // then. Before that, getButton returns null.
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@NewEventActivity, R.color.blue))
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@NewEventActivity, R.color.blue))
                }
    }

    override fun onBackPressed() {
        // eventData must hold a value, or the !! throws. The != compares by equals, so an
        // unchanged copy finishes directly and any difference opens the discard dialog.
        val value = viewModel.eventData.value!!
        if (viewModel.event != value) showDiscardDialog() else finish()
    }
}
