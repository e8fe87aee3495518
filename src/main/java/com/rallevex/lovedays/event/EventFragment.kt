/*
 * Shows the event list, built from the view model's events plus generated placeholder rows, with
 * an ad row kept at index 2 while a banner is shown. submitItems rebuilds the whole list whenever
 * events or VIP status change. It appends one titled placeholder for each false flag in
 * CustomEventStore.flags and inserts the ad model when adView is set. The banner callbacks and
 * launchBannerFlow only change adView and call updateAdItem, which patches the adapter's current
 * list instead of rebuilding it. An item decoration spaces the rows, and header clicks go to
 * EventFragmentClickListener with a distinct index per control.
 */
package com.rallevex.lovedays.event

import app.event.EventFragmentClickListener
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.diff.ValueDiffItem
import app.event.CustomEventStore
import app.event.EventFragmentLambda
import app.event.EventModel
import app.permission.AppConstants
import billing.BillingManager
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentEventBinding
import com.rallevex.lovedays.event.adapter.EventAdapter
import com.rallevex.lovedays.brivavik.BrivaVikViewModel
import com.rallevex.lovedays.ui.activity.MainActivity
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment() {

    override fun getPageName(): String {
        return "纪念日页"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_event
    }

    /**
     * Banner currently shown in the list. Both submitItems and updateAdItem read it, and null
     * means no ad row should be present.
     */
    var adView: View? = null
    /**
     * Stays 0 until a non-zero MainActivity.selectedTab is read, so applyAdMargin retries on each
     * call until then.
     */
    var adMarginTop = 0

    override fun onBannerShown(banner: View) {
        Log.d("rallevex-ad", "insert banner " + this::class.java.name)
        adView = banner
        updateAdItem()
    }

    override fun onBannerHidden(banner: View) {
        adView = null
        updateAdItem()
    }

    override fun isAlbumPage(): Boolean {
        return false
    }

    private val brivaVikViewModel by viewModels<BrivaVikViewModel>()
    val eventViewModel by viewModels<EventViewModel>()
    private val binding get() = super.binding as FragmentEventBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only while attached, and the cast requires the host to be MainActivity.
        if (activity != null) {
            (activity as MainActivity).registerFragment(this)
        }
        // Same effect as the banner callbacks; a null value removes the ad row.
        launchBannerFlow(view) {
            adView = it as View?
            updateAdItem()
        }
        applyAdMargin()
        binding.updateViews()
        binding.setViewModel(brivaVikViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // A null list is ignored, so the last shown list stays.
        eventViewModel.events.observe(viewLifecycleOwner) {
            it?.let {
                submitItems(it)
            }
        }
        eventViewModel.data.observe(viewLifecycleOwner, EventObserver<Any>(EventFragmentLambda(this, 5)))
        binding.eventList.adapter = EventAdapter(EventFragmentLambda(this, 4))

        binding.eventList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converts dp to px with rounding: at density 2.0, 16 dp gives (32 + 0.5).toInt() = 32
            // px, and 8 dp gives 16 px.
            private val largeSpacing = (16 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            private val smallSpacing = (8 * requireContext().resources.displayMetrics.density + 0.5f).toInt()

            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // Only the first row gets the large top gap, and only the last row gets the large
                // bottom gap; with 3 items, position 2 gives pos + 1 = 3, which equals itemCount.
                // The side gaps are always large.
                val top = when (pos) {
                    0 -> largeSpacing
                    else -> smallSpacing
                }
                val bottom = when (pos + 1) {
                    parent.adapter?.itemCount -> largeSpacing
                    else -> smallSpacing
                }
                outRect.set(largeSpacing, top, largeSpacing, bottom)
            }
        })
        binding.eventList.itemAnimator = DefaultItemAnimator().apply {
            // A zero change duration makes row changes, such as those from notifyDataSetChanged in
            // updateAdItem, appear at once.
            changeDuration = 0
        }
        // The four header controls: top icon (VIP), add, settings and the love-day card.
        binding.backImage.setOnClickListener(EventFragmentClickListener(this, 0))
        // A VIP change rebuilds the rows from the last events, and nothing happens before the
        // first events arrive.
        BillingManager.vipStatus.observe(viewLifecycleOwner) {
            eventViewModel.events.value?.let { submitItems(it) }
        }
        binding.leftButton.setOnClickListener(EventFragmentClickListener(this, 1))
        binding.rightButton.setOnClickListener(EventFragmentClickListener(this, 2))
        binding.shareImage.setOnClickListener(EventFragmentClickListener(this, 3))
    }

    fun applyAdMargin() {
        if (activity != null && adMarginTop == 0) {
            // selectedTab is used as a pixel margin for the empty view's top constraint; while it
            // is 0 nothing is applied.
            adMarginTop = (activity as MainActivity).selectedTab
            if (adMarginTop != 0) {
                ConstraintSet().apply {
                    clone(binding.rootLayout)
                    connect(binding.emptyView.id, ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID, ConstraintSet.TOP, adMarginTop
                    )
                    applyTo(binding.rootLayout)
                }
            }
        }
    }

    private fun updateAdItem() {
        val list = (binding.eventList.adapter as EventAdapter).currentList
        // Rows are EventModel values wrapped in ValueDiffItem, and only index 2 is checked for the
        // ad row. If a banner exists and the ad row is already there, every row is rebound without
        // changing the list.
        val slotItem = (list.getOrNull(2) as ValueDiffItem?)?.value as EventModel?
        if (adView == null) {
            // With the banner gone, the ad row is dropped only if index 2 holds one, and other
            // rows are untouched.
            if (slotItem?.isAdSpace == true) {
                val newList = list.toMutableList()
                newList.removeAt(2)
                (binding.eventList.adapter as EventAdapter).submitList(newList)
            }
        } else if (slotItem?.isAdSpace == true) { // ad view exists and model exists
            (binding.eventList.adapter as EventAdapter).notifyDataSetChanged()
        } else if (list.size >= 2) { // ad view exists but model must be inserted first
            // A banner exists but there is no ad row, so one is inserted at index 2. With exactly
            // two rows, add(2) places it last.
            val newList = list.toMutableList()
            newList.add(2, ValueDiffItem(EventModel(-1L, "ad", 0L, 0L, 0, false, 0L, "", 0L, false, true, 0x3FC)))
            (binding.eventList.adapter as EventAdapter).submitList(newList)
        }
    }

    fun submitItems(list: List<EventModel>) {
        // Works on a copy, so placeholders and the ad row never change the observed list.
        val newList = list.toMutableList()

        // Each flag is cast to Boolean. For every false flag, a placeholder titled from
        // AppConstants.titleIds at the same index is appended with id -10000 + index, so index 0
        // gets -10000 and index 3 gets -9997.
        CustomEventStore.flags.forEachIndexed { index, flag ->
            if (!(flag as Boolean)) {
                val str = getString(AppConstants.titleIds[index])
                newList.add(EventModel(-10000L + index, str, 0L, 0L, 0, false, 0L, "", 0L, false, false, 0x7FC))
            }
        }
        // Uses the same ad model and slot as updateAdItem. For example, one event plus one
        // placeholder make two rows, and the ad then becomes the third row.
        if (adView != null && newList.size >= 2) {
            newList.add(2, EventModel(-1L, "ad", 0L, 0L, 0, false, 0L, "", 0L, false, true, 0x3FC))
        }

        (binding.eventList.adapter as EventAdapter).submitList(newList.map { ValueDiffItem(it) }.toMutableList())
        // Visibility depends only on the real events, so dateText shows even when placeholder rows
        // fill the list.
        binding.dateText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

    }

    companion object {
        const val ZERO = 0
    }
}
