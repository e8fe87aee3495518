/*
 * Pages through events in a ViewPager2 and lets the shown event get a new image URI from a theme
 * dialog or an activity result. currentEvent starts from the "event" intent extra and then follows
 * onPageSelected. resultLauncher writes a returned "uri" into it through
 * eventViewModel.updateEventUri. selectedEvent reads the pager position directly, so the two can
 * differ until a page is selected. insertBanner moves a banner into the root layout and pins it
 * above the navigation bar, while clicks and view-model signals go to EventListClickListener,
 * EventListLambda and ActivityDataObserver with fixed indexes.
 */
package com.rallevex.lovedays.event

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.album.ui2.ActivityDataObserver
import app.event.BackgroundPickerCallback
import app.event.EventListClickListener
import app.event.EventListLambda
import app.event.EventModel
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityEventListBinding
import com.rallevex.lovedays.ui.activity.BaseActivity
import com.rallevex.lovedays.ui.dialog.ThemeDialog
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

@AndroidEntryPoint
class EventListActivity : Hilt_EventListActivity() {

    override fun isAlbumActivity(): Boolean {
        return true
    }

    lateinit var binding: ActivityEventListBinding

    val eventViewModel by viewModels<EventViewModel>()

    @JvmField
    var themeDialog : ThemeDialog? = null
    override fun insertBanner(banner: View) {
        // A view can have only one parent, and addView throws if the banner is still attached
        // elsewhere, so it is detached first.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.layout.addView(banner)
        ConstraintSet().apply {
            // The clone is taken after addView, so the set already contains the banner.
            clone(binding.layout)
            // The bottom margin is the larger of the navigation bar inset and 25 dp, and a missing
            // inset counts as 0. At density 3.0 the minimum is (75 + 0.5).toInt() = 75 px, so a 48
            // px inset still gives 75 px.
            val minBottomMargin = (25 * resources.displayMetrics.density + 0.5f).toInt()
            connect(banner.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    max(ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    ?.bottom ?: 0, minBottomMargin))
            connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(binding.layout)
        }
    }

    /**
     * Only RESULT_OK with a "uri" extra updates anything. The target is currentEvent, meaning the
     * last selected page or the intent's event.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            data?.getStringExtra("uri")?.toUri()?.let { uri ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                eventViewModel.updateEventUri(currentEvent, uri.toString())
            }
        }
    }

    private val backgroundPickerCallback = BackgroundPickerCallback(this)

    fun setTransparentStatusBar() {
        val SDK_INT = Build.VERSION.SDK_INT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#00FFFFFF")
        // Dark status bar icons are requested only from API 23, and older versions get just the
        // draw-under-status-bar flags.
        if (SDK_INT >= 23) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    var currentEvent: EventModel? = null

    // Event shown on the current page; closes the screen when there are no events
    fun selectedEvent(): EventModel {
        if (eventViewModel.events.value.isNullOrEmpty()) {
            finish()
        } else {
            // Uses pager.currentItem as the list index, so the pager and the list must stay in
            // step.
            return eventViewModel.events.value!![binding.pager.currentItem]
        }
        // Reached only after finish(). This placeholder keeps the return type non-null for
        // callers.
        return EventModel(0L, "", 0L, 0L, 0, false, 0L, "", 0L, false, false, 0x7FF)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_list)
        binding.setViewModel(eventViewModel)
        binding.lifecycleOwner = this
        binding.image.setOnClickListener(EventListClickListener(this, 0))
        binding.divider.setOnClickListener {
            // Any earlier dialog is dismissed first, so this button never stacks two dialogs.
            themeDialog?.dismiss()
            themeDialog = ThemeDialog().apply {
                // The dialog starts on the shown event's background and reports to the picker
                // callback.
                selectedUri = selectedEvent().background
                callback = backgroundPickerCallback
            }
            themeDialog?.show(supportFragmentManager, "bottom_sheet_dialog")
        }
        binding.primaryButton.setOnClickListener(EventListClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(EventListClickListener(this, 2))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The title is one-based, so page 0 of 5 reads "1 / 5". Events must be loaded
                // before any page is selected.
                binding.title.text = "${position + 1} / ${eventViewModel.events.value!!.size}"
                currentEvent = eventViewModel.events.value!![position]
            }
        })
        // Initial value before any page is selected; it is null if the extra is absent.
        currentEvent = intent.getParcelableExtra<EventModel>("event")
        // The pages follow the list and stay on currentEvent (matched by id).
        eventViewModel.events.observe(this, ActivityDataObserver(this, 1))
        eventViewModel.data.observe(this, EventObserver<Any> {
            // The event is taken from the pager's current page, not from currentEvent.
            // Status 26 (custom background chosen) asks for storage access, then opens the picker.
            EventListLambda(this, 2).invoke(it!!)
        })
    }

    companion object {
        const val ZERO = 0
    }
}
