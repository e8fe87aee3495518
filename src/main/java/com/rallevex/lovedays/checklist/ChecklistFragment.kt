/*
 * Shows a paged list of checklists and adjusts the layout for an ad banner and for a top offset
 * taken from MainActivity. onViewCreated registers the fragment with MainActivity and installs
 * ChecklistAdapter. It then starts two coroutines that, while the fragment is resumed, collect the
 * paging data and the adapter's load states. The floating button opens an input dialog whose
 * result goes to ChecklistInsetsLambda. Screens started through launcher or listLauncher reload
 * the list when they return RESULT_OK, and the cover flow goes through coverLauncher, then
 * cropLauncher, into ChecklistResultCallback.
 */
package com.rallevex.lovedays.checklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.album.ui2.ActionHandler
import app.checklist3.ChecklistResultCallback
import app.checklist3.LoadStateObserver
import app.checklist3.ChecklistInsetsLambda
import app.checklist3.PagingFlowCollector
import app.util2.DialogHelper
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter
import com.rallevex.lovedays.databinding.FragmentChecklistBinding
import com.rallevex.lovedays.ui.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

class ChecklistFragment() :
    Hilt_ChecklistFragment() {

    private var lastTag: String = ""
    /**
     * A value of 0 means the offset has not been applied yet; updateTopInset fills it once from
     * MainActivity.selectedTab.
     */
    private var topInset = 0

    val viewModel by viewModels<ChecklistViewModel>()

    private val state = lazyState<FragmentChecklistBinding>()
    val binding: FragmentChecklistBinding
        get() = state.value

    /**
     * This launcher and listLauncher both reload the paged list when the started screen returns
     * RESULT_OK.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                (binding.recyclerView.adapter as ChecklistAdapter).refresh()
            }
        }

    /** The cover picked from CoverCheckListActivity, kept as the checklist's background2. */
    var pickedUri: String = ""

    /** CoverCheckListActivity, then the crop (ChecklistResultCallback). */
    val coverLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChecklistResultCallback(this, 0))

    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChecklistResultCallback(this, 1))

    private val listLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                (binding.recyclerView.adapter as ChecklistAdapter).refresh()
            }
        }


    override fun getPageName(): String {
        return "清单页"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_checklist
    }

    /**
     * Spans the banner across the full width. When QuanoLix.platform is 3 or 4, its bottom is
     * anchored to the list's bottom, so it overlaps the list's lower edge; otherwise it sits under
     * overlayView and the list is pushed below it.
     */
    override fun onBannerShown(banner: View) {
        // A View can have only one parent, so the banner is detached first; otherwise addView
        // would throw IllegalStateException.
        if (banner.parent != null){
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.rootLayout.addView(banner)
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        if (QuanoLix.platform == 3 || QuanoLix.platform == 4){
            set.connect(banner.id, ConstraintSet.BOTTOM, binding.recyclerView.id, ConstraintSet.BOTTOM)
        }else{
            set.connect(banner.id, ConstraintSet.TOP,binding.overlayView.id,ConstraintSet.BOTTOM)
            set.connect(binding.recyclerView.id, ConstraintSet.TOP,banner.id,ConstraintSet.BOTTOM)
        }

        set.applyTo(binding.rootLayout)
    }

    /**
     * Undoes onBannerShown along the same platform split: for 3 or 4 all banner constraints are
     * cleared, otherwise the list is reattached under overlayView. The banner view itself is not
     * removed here.
     */
    override fun onBannerHidden(banner: View) {
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        if (QuanoLix.platform == 3 || QuanoLix.platform == 4){
            set.clear(banner.id)
        }else{
            set.connect(binding.recyclerView.id, ConstraintSet.TOP,binding.overlayView.id,ConstraintSet.BOTTOM)
        }
        set.applyTo(binding.rootLayout)
    }

    override fun isAlbumPage(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host activity is MainActivity.
        if (activity != null) {
            (requireActivity() as MainActivity).registerFragment(this)
        }
        // updateTopInset is called now and again from the banner flow; it only acts while topInset
        // is 0, so the offset is applied once.
        launchBannerFlow(view){
            updateTopInset()
        }
        updateTopInset()
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = ChecklistAdapter(ActionHandler(this, 6))
        binding.floatingButton.setOnClickListener {
            activity?.let {
                // Opens an input dialog with empty initial text; the entered value is handled by
                // ChecklistInsetsLambda.
                DialogHelper.createInputDialog(getString(R.string.title_dialog_input), "", 15,
                    ChecklistInsetsLambda(this, 1)).show(childFragmentManager, "")
            }

        }

        // launchWhenResumed suspends each collector while the fragment is below RESUMED, and the
        // collector ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            // The empty tip and the loading view follow the adapter's load states.
            LoadStateObserver(this@ChecklistFragment).collect(this)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            PagingFlowCollector(this@ChecklistFragment).collect()
        }
    }

    /**
     * For example, a selectedTab of 120 gives overlayView a 120 px top margin to the parent, and
     * topInset keeps 120 so later calls skip. If it reads 0, nothing changes and the next call
     * tries again.
     */
    fun updateTopInset(){
        if (activity != null && topInset == 0){
            topInset = (requireActivity() as MainActivity).selectedTab
            if (topInset != 0){
                val set = ConstraintSet()
                set.clone(binding.rootLayout)
                set.connect(binding.overlayView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topInset)
                set.applyTo(binding.rootLayout)
            }
        }
    }

    companion object {
        const val staticValue = 0
    }
}
