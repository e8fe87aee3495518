/*
 * Shows a full-screen swipeable pager of media items with a position label and a back button. A
 * subclass pushes lists into bindList, which creates or refreshes the adapter and restores the
 * page stored in MediaPreviewBaseViewModel.position. Every page change then runs
 * showPageIndicator, which updates the label and the view model's current media and position, and
 * shows a toast if the item's path cannot be opened. The view model's loading flag drives the back
 * button's visibility, and onResume sets it to true and switches the window to immersive full
 * screen.
 */
package com.rallevex.lovedays.media.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.calendar.CalendarEvents
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityMediaPreviewBinding
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.utils.dialog.CustomAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import app.util2.JsonObjectMapper

@AndroidEntryPoint
open class MediaPreviewBaseActivity : Hilt_MediaPreviewBaseActivity() {

    lateinit var binding: ActivityMediaPreviewBinding

    val viewModel by viewModels<MediaPreviewBaseViewModel>()

    lateinit var alertDialog: CustomAlertDialog

    /**
     * An empty list closes the screen. Otherwise the stored position is clamped to the last index:
     * position 4 with a new list of size 3 shows index 2, labelled 3 / 3.
     */
    fun bindList(list: List<MediaModel>) {
        if (list.isEmpty()) {
            finish()
            return
        }
        // The adapter is created only on the first call. Later calls swap its mediaList, so the
        // pager keeps the same adapter instance.
        if (binding.viewPager.adapter == null) {
            val mediaPreviewAdapter = MediaPreviewAdapter(this, list)
            binding.viewPager.adapter = mediaPreviewAdapter
        } else {
            (binding.viewPager.adapter as MediaPreviewAdapter).mediaList = list
        }
        binding.viewPager.adapter!!.notifyDataSetChanged()
        val selectedPosition = if (viewModel.position < list.size) {
            viewModel.position
        } else {
            list.size - 1
        }
        // The label and view model are updated directly here, not only through the page-change
        // callback registered in onCreate.
        binding.viewPager.setCurrentItem(selectedPosition, false)
        showPageIndicator(selectedPosition, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_preview)
        binding.lifecycleOwner = this
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The adapter is cast without a null check, so this callback relies on bindList
                // having set it before any page is selected.
                val adapter = binding.viewPager.adapter as MediaPreviewAdapter
                @Suppress("UNCHECKED_CAST")
                showPageIndicator(position, adapter.mediaList as List<MediaModel>)
            }
        })

        // observeData runs last because its observers write to binding views, which must exist by
        // then. Subclasses extend it to start their list feed.
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Shows the back button again each time the screen returns to the foreground, through the
        // loading observer.
        viewModel.loading.value = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        // Hides the status and navigation bars. Sticky immersive mode lets a swipe reveal them
        // briefly without leaving full screen.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    open fun observeData() {

        viewModel.media.observe(this) {
            // Re-evaluates all data-binding expressions so the layout reflects the newly selected
            // media.
            binding.invalidateAll()
        }

        viewModel.loading.observe(this) {
            // loading also serves as the back button's visibility: true shows it and false hides
            // it.
            binding.btnBack.isVisible = it as Boolean
        }

    }

    fun showPageIndicator(position: Int, list: List<MediaModel>) {
        val label = "${position + 1} / ${list.size}"
        binding.tvPosition.text = label
        // Indexes list directly, so position must lie in 0 until list.size.
        viewModel.media.value = list[position]
        viewModel.position = position

        // When canOpenPath reports false, the previous toast held in CalendarEvents.toast is
        // cancelled and replaced, so quick swipes show only the latest message instead of queuing
        // several.
        if (!JsonObjectMapper.canOpenPath(this, list[position].uri)) {
            val message = getString(R.string.media_file_missing_message)
            CalendarEvents.toast?.cancel()
            CalendarEvents.toast = null
            CalendarEvents.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            CalendarEvents.toast?.setText(message)
            CalendarEvents.toast?.show()
        }
    }

}
