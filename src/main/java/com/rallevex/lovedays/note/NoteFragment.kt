/*
 * Shows the notes list for a chosen year and month, and reloads it through NoteViewModel when the
 * page state or the repository changes, when a launched screen returns OK, or when a
 * shared-preferences counter changes. Layout changes go through ConstraintSet on the root layout:
 * a banner is pinned to the bottom of the list, and the empty view is shifted once the host
 * activity's selected tab is known. onViewCreated registers the fragment with MainActivity, wires
 * the listeners and observes the view model with the view lifecycle owner. It reads the counter
 * last, so onResume reloads only when the counter changes later.
 */
package com.rallevex.lovedays.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.databinding.FragmentNoteBinding
import com.rallevex.lovedays.note.adapter.NoteAdapter
import app.note.ui.NoteFragmentHandler
import app.note.ui.NoteFragmentObserver
import app.note.ui.NoteFragmentCheckListener
import app.note.ui.NoteFragmentClickListener
import com.rallevex.lovedays.note.adapter.NoteItemAdapter
import com.rallevex.lovedays.note.adapter.NoteViewHolder
import com.rallevex.lovedays.ui.activity.MainActivity
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment() {

    val viewModel: NoteViewModel by viewModels(ownerProducer = { this })
    val binding: FragmentNoteBinding by lazyState()

    override fun getPageName(): String
        = "笔记页"
    override fun getLayoutId(): Int
        = R.layout.fragment_note

    /**
     * Removes the banner from any earlier parent first, because a View that already has a parent
     * cannot be added again. The set is cloned after addView so it includes the banner, then it
     * spans the parent's width and aligns its bottom with the list's bottom.
     */
    override fun onBannerShown(banner: View) {
        if (banner.parent != null) (banner.parent as ViewGroup).removeView(banner)
        val constraintLayout = binding.rootLayout
        constraintLayout.addView(banner)
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(banner.id, START, PARENT_ID, START)
        constraintSet.connect(banner.id, END, PARENT_ID, END)
        constraintSet.connect(banner.id, BOTTOM, binding.notesList.id, BOTTOM)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Clears every constraint on the banner but leaves it in the layout; onBannerShown removes it
     * and adds it again anyway.
     */
    override fun onBannerHidden(banner: View) {
        val constraintLayout = binding.rootLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(banner.id)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * True only for platform values 3 and 4; every other value gives false.
     */
    override fun isAlbumPage(): Boolean
        = when (QuanoLix.platform) {
            3, 4 ->
                true
            else -> false
        }

    /**
     * Last seen value of the "memories_album_add" counter; it is 0 until onViewCreated reads it.
     */
    private var lastAlbumAddCount = 0L
    private var viewDestroyed = false
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    /**
     * Reloads the current year and month only when the counter has changed since it was last seen.
     * For example, a stored 3 with a last value of 3 does nothing, while a stored 4 reloads and
     * records 4. With no activity the count is null and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        val count = activity
            ?.application
            ?.getSharedPreferences("lovedays", Context.MODE_PRIVATE)
            ?.getLong("memories_album_add", 0)
        if (count != null && lastAlbumAddCount != count) {
            lastAlbumAddCount = count
            viewModel.load(viewModel.getPageState().year, viewModel.getPageState().month)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
        // Lets MainActivity call applyTopMargin on this fragment when the tab changes.
        if (activity != null) (activity as MainActivity).registerFragment(this)

        // applyTopMargin runs from the banner flow's callback and also right away, so the offset
        // is tried even before any banner event.
        launchBannerFlow(view) { applyTopMargin() }
        applyTopMargin()

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Consumes clicks on the title
        binding.titleText.setOnClickListener { }

        binding.confirmButton.setOnClickListener(NoteFragmentClickListener(this, 0))
        binding.notesList.adapter = NoteAdapter(NoteFragmentHandler(this, 5))
        binding.notesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Closes swiped rows as soon as the list starts being dragged
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Does nothing while viewHolder is null; otherwise its inner list must use
                    // NoteItemAdapter, or the cast throws.
                    viewHolder?.let {
                        (it.binding.recyclerView.adapter as NoteItemAdapter).closeSwipes()
                    }
                }
            }
        })

        binding.checkBox.setOnCheckedChangeListener(NoteFragmentCheckListener(this))
        binding.addFab.setOnClickListener(NoteFragmentClickListener(this, 1))

        if (!viewDestroyed) {
            // Each intent event is launched once through activityLauncher, whose OK result reloads
            // the month.
            viewModel.data.observe(viewLifecycleOwner, EventObserver<Intent> { activityLauncher.launch(it as Intent) })
            viewModel.toastMessage.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            viewModel.pictures.observe(viewLifecycleOwner) {
                // Redraws every row rather than specific positions.
                binding.notesList.adapter?.notifyDataSetChanged()
            }
            // The cast holds because the adapter is set to a NoteAdapter above.
            viewModel.noteLiveData.observe(viewLifecycleOwner) {
                (binding.notesList.adapter as NoteAdapter).submitList(it)
            }
            viewModel.repositoryLiveData.observe(viewLifecycleOwner) {
                // Any repository change reloads the currently selected year and month.
                viewModel.load(viewModel.getPageState().year, viewModel.getPageState().month)
            }
            // Observed only to keep the source active
            viewModel.hasLoaded.observe(viewLifecycleOwner) { }
            // The chosen month (re)loads the list; the newest draft goes with the add button.
            viewModel.pageState.observe(viewLifecycleOwner, NoteFragmentObserver(this, 0))
            viewModel.repositoryLiveData.observe(viewLifecycleOwner, NoteFragmentObserver(this, 2))
        }
        // Seeds the counter after the observers are set, so the onResume that follows sees no
        // change and skips an extra reload.
        activity
            ?.application
            ?.getSharedPreferences("lovedays", Context.MODE_PRIVATE)
            ?.getLong("memories_album_add", 0)
            ?.let { lastAlbumAddCount = it }
    }

    companion object {
        /**
         * Matches MainActivity.initialTab; applyTopMargin leaves the layout alone while the
         * selected tab equals it.
         */
        const val initialTab = 0
    }

    /**
     * Copied from MainActivity.selectedTab; while it stays 0, applyTopMargin keeps retrying on
     * later calls.
     */
    var topMargin = 0

    // Applied only once, when the margin is first known
    fun applyTopMargin() {
        // If the selected tab is still initialTab, topMargin stays 0 and the next call from
        // onTabSelected tries again. For example, selectedTab 2 sets topMargin to 2 and constrains
        // the empty view's top to the parent's top with margin 2. Later calls then return early.
        if (activity != null && topMargin == 0) {
            topMargin = (activity as MainActivity).selectedTab
            if (topMargin != initialTab) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                constraintSet.connect(binding.emptyView.id, TOP, PARENT_ID, TOP, topMargin)
                constraintSet.applyTo(binding.rootLayout)
            }
        }
    }

    /**
     * Read by the scroll listener to close open swipes; null means there is nothing to close.
     */
    var viewHolder: NoteViewHolder? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.load(viewModel.getPageState().year, viewModel.getPageState().month)
            }
        }

}
