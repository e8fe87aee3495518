/*
 * Shows the note list through a view model whose repository is built on the app database's note
 * DAO, and a floating button opens the new-note screen. The options menu holds a checkbox action
 * view that turns edit mode on and off. It passes that flag to both the view model and the list
 * adapter, and it is disabled while the note list is null or empty. A banner ad is requested once
 * per view; when it arrives it is placed at the top of the constraint layout, with the list
 * anchored below it, and hiding the banner undoes this. The binding lives from onCreateView to
 * onDestroyView, which also resets the load flag so that a recreated view asks for a new banner.
 */
package com.rallevex.lovedays.ui.fragment.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rallevex.ad.AdManager
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.adapter.NoteAdapter
import com.rallevex.lovedays.data.AppDatabase
import com.rallevex.lovedays.data.note.NoteRepository
import com.rallevex.lovedays.databinding.CustomMenuActionviewBinding
import com.rallevex.lovedays.databinding.FragmentNoteBinding
import com.rallevex.lovedays.ui.fragment.BaseFragment

@Suppress("DEPRECATION")
class NoteFragment : BaseFragment() {
    private var binding: FragmentNoteBinding? = null

    /**
     * The factory runs lazily on first access and calls requireContext, so the view model must not
     * be read before the fragment is attached.
     */
    private val viewModel: NoteViewModel by viewModels<NoteViewModel> {
        val context = requireContext()
        NoteViewModelFactory(NoteRepository.getInstance(AppDatabase.getInstance(context.applicationContext).noteDao()))
    }
    private var actionViewBinding: CustomMenuActionviewBinding? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it only lasts for one view.
     */
    private var hasLoaded = false

    override fun getPageName(): String {
        return "note"
    }

    override fun getTitle(): String {
        return "便签页"
    }

    override fun isEditable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_note, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note, container, false)
        binding!!.model = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // The checkbox is created later, in onPrepareOptionsMenu, so early updates fall on a null
        // binding and do nothing; onPrepareOptionsMenu sets the initial state itself.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            actionViewBinding?.cbEdit?.isEnabled = !notes.isNullOrEmpty()
        }
        binding!!.fabNewNote.setOnClickListener {
            findNavController().navigate(R.id.action_noteFragment_to_newNoteFragment)
        }
        // Keep the list clear of the system window inset at the bottom
        binding!!.rvNotes.setOnApplyWindowInsetsListener { v, insets ->
            val params = binding!!.rvNotes.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a 48 px bottom inset gives the list a 48 px bottom margin.
            params.bottomMargin = insets.systemWindowInsetBottom
            binding!!.rvNotes.layoutParams = params
            // The insets are returned rather than consumed, so other views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        hasLoaded = false
    }

    override fun showBanner(view: View) {
        // A view can have only one parent, so addView would throw if the banner were still
        // attached elsewhere.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        (binding?.container ?: return).addView(view)
        // The set is cloned after addView so it includes the banner. If the view was already
        // destroyed when the ad arrived, the method returns just before this.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding!!.container)
        constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Hangs the list from the banner's bottom edge so the banner does not cover it.
        constraintSet.connect(binding!!.rvNotes.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding!!.container)
    }

    override fun hideBanner(view: View) {
        // This uses binding!!, so it must only be called while the view exists.
        binding!!.container.removeView(view)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding!!.container)
        // Drops every constraint on the banner's id, then puts the list back at the parent's top.
        constraintSet.clear(view.id)
        constraintSet.connect(binding!!.rvNotes.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.applyTo(binding!!.container)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.menu_add_note)
        // Every menu preparation inflates a new action view and replaces the old binding, so the
        // listener below is attached again each time.
        actionViewBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.custom_menu_actionview, null, false)
        actionViewBinding?.lifecycleOwner = viewLifecycleOwner
        menuItem.actionView = actionViewBinding!!.root
        actionViewBinding!!.cbEdit.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                compoundButton.setText(R.string.note_completed)
                viewModel.editable.value = true
                val adapter = binding!!.rvNotes.adapter as NoteAdapter
                adapter.isEditable = true
                adapter.notifyDataSetChanged()
            } else {
                compoundButton.setText(R.string.note_edit)
                viewModel.editable.value = false
                val adapter = binding!!.rvNotes.adapter as NoteAdapter
                adapter.isEditable = false
                adapter.notifyDataSetChanged()
                // After leaving edit mode, the checkbox is disabled if no notes remain.
                if (viewModel.notes.value.isNullOrEmpty()) {
                    actionViewBinding!!.cbEdit.isEnabled = false
                }
            }
        }
        // Sets the starting state of the newly inflated checkbox from the current list value.
        if (viewModel.notes.value.isNullOrEmpty()) {
            actionViewBinding!!.cbEdit.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Request the banner only once per fragment view
        if (!hasLoaded) {
            // The ad callback passes the banner to showBanner.
            AdManager.loadBanner(requireActivity(), "note", (requireActivity().application as App).config.adConfig, { banner -> showBanner(banner) })
            hasLoaded = true
        }
    }

    /**
     * Nothing happens on dismissal; the banner only leaves the layout through hideBanner.
     */
    override fun onBannerDismissed() {

    }

}
