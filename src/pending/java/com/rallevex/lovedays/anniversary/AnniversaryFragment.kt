/*
 * Shows the anniversary list in a fragment whose layout is a ConstraintLayout holding a toolbar,
 * an optional banner and a RecyclerView. The layout is changed at runtime by cloning the
 * container's current constraints into a ConstraintSet, rewiring a few edges and applying it back,
 * so each change builds on the constraints already there. Tapping a list item opens a create or
 * edit dialog, depending on the item's id. The list data and one-off events come from the view
 * model through observers tied to the view lifecycle.
 */
package com.rallevex.lovedays.anniversary

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import app.shared.core.anniversary.AnniversariesObserver
import app.shared.core.anniversary.AnniversaryAdapter
import app.shared.core.anniversary.AnniversaryEventHandler
import app.shared.core.anniversary.BaseFragment
import app.shared.core.anniversary.CreateCallback
import app.shared.core.anniversary.EditCallback
import app.shared.core.databinding.FragmentAnniversaryBinding
import app.shared.core.ui.dialog.CreateAnniversaryDialog
import app.shared.core.ui.dialog.EditAnniversaryDialog
import app.shared.core.util.EventObserver
import app.shared.core.util.ThemeManager
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.umeng.analytics.MobclickAgent

class AnniversaryFragment : BaseFragment() {
    val viewModel by viewModels<AnniversaryViewModel>()
    val binding by dataBinding<FragmentAnniversaryBinding>()
    override val layoutId: Int
        get() = R.layout.fragment_anniversary
    override val isLightStatusBar: Boolean
        get() = true
    override val pageName: String
        get() = "anniversary"
    /**
     * Places the banner between the toolbar and the list, so the vertical order becomes toolbar,
     * then banner, then list.
     */
    override fun attachBanner(banner: View) {
        banner.run {
            // A View can have only one parent, and addView throws if the banner is still attached
            // elsewhere, so it is detached first.
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
        binding.container.addView(banner)
        ConstraintSet().run {
            // Cloning happens after addView so the banner is already a child and the set includes
            // it.
            clone(binding.container)
            connect(banner.id, TOP, binding.toolbar.id, BOTTOM)
            connect(banner.id, START, PARENT_ID, START)
            connect(banner.id, END, PARENT_ID, END)
            connect(binding.rvAnniversarys.id, TOP, banner.id, BOTTOM)
            applyTo(binding.container)
        }
    }

    /**
     * Reverses the banner layout: the list and the image view are pinned to the top of the parent
     * instead of below the banner.
     */
    override fun layoutWithoutBanner(banner: View) {
        ConstraintSet().run {
            clone(binding.container)
            // Removes every constraint on the banner, so it no longer takes part in the vertical
            // chain.
            clear(banner.id)
            connect(binding.rvAnniversarys.id, TOP, PARENT_ID, TOP)
            connect(binding.appCompatImageView.id, TOP, PARENT_ID, TOP, requireContext().resources.getDimensionPixelSize(R.dimen.anniversary_margin))
            applyTo(binding.container)
        }
    }

    /**
     * Reserves room for the status bar by adding a spacer and hanging the toolbar from its bottom
     * edge. Every call adds one more spacer view.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat) {
        val set = ConstraintSet()
        // White spacer as tall as the top inset, placed above the toolbar
        val placeholder = View(requireContext())
        // ConstraintSet keys constraints by view id, so the new view needs a unique id before it
        // can be constrained.
        placeholder.id = View.generateViewId()
        placeholder.setBackgroundColor(Color.WHITE)
        binding.container.addView(placeholder)
        set.clone(binding.container)
        set.connect(placeholder.id, TOP, PARENT_ID, TOP)
        set.connect(placeholder.id, START, PARENT_ID, START)
        set.connect(placeholder.id, END, PARENT_ID, END)
        // The spacer's height equals the top system inset in pixels. For example, an inset of 72
        // gives a 72 px white strip, with the toolbar starting just below it.
        set.constrainHeight(placeholder.id, insets.systemWindowInsetTop)
        set.connect(binding.toolbar.id, TOP, placeholder.id, BOTTOM)
        set.applyTo(binding.container)
    }

    override val statusBarColor: Int
        get() {
            // Casts the application to App and throws if it is another type. The color returned
            // comes only from the current theme.
            requireActivity().application as App
            return ThemeManager.current.statusBarColor
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Using the view lifecycle lets the binding's LiveData expressions update and stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = AnniversaryAdapter {
            MobclickAgent.onEvent(requireContext(), "anniversary_click", mapOf("纪念日" to "1"))
            // An id of -1 marks an entry that has not been saved yet, so the create dialog opens.
            // Any other id opens the edit dialog for that item.
            if (it.id == -1L) {
                CreateAnniversaryDialog().also { dialog ->
                    dialog.setCreateCallback(CreateCallback(this, it))
                }.show(childFragmentManager, null)
            } else {
                EditAnniversaryDialog().also { dialog ->
                    dialog.setEditCallback(EditCallback(this, it))
                }.show(childFragmentManager, null)
            }
        }
        binding.rvAnniversarys.adapter = adapter

        viewModel.anniversaries.observe(viewLifecycleOwner, AnniversariesObserver(this))

        viewModel.events.observe(viewLifecycleOwner, EventObserver(AnniversaryEventHandler(this)))

        applyToolbar()

        // The black icon on a white toolbar matches the white inset spacer and the light status
        // bar setting.
        binding.toolbar.findViewById<MaterialButton>(R.id.btn_icon).apply {
            iconTint = ColorStateList.valueOf(Color.BLACK)
        }.run {
            setOnClickListener {
                onBackClick()
            }
        }
        binding.toolbar.setBackgroundColor(Color.WHITE)
    }

    override val isToolbarEnabled: Boolean
        get() = true
    override val title: String
        get() = "纪念日页"
}
