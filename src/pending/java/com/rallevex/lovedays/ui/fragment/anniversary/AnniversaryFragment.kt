/*
 * Anniversary list screen whose ConstraintLayout can gain or lose an ad banner at the top.
 * onViewCreated asks AdManager for a banner once per fragment instance. The view model's
 * bannerData and dismissEvent streams are observed through BannerObserver and
 * BannerDismissObserver, both built with this fragment. addBanner and removeBanner rebuild the
 * constraints so the list and image sit either below the banner or back at the parent's top. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.rallevex.lovedays.ui.fragment.anniversary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ads.AdManager
import app.core.main.data.anniversary.AnniversaryRepository
import app.core.main.databinding.FragmentAnniversaryBinding
import app.core.main.ui.fragment.BaseFragment
import app.core.main.ui.fragment.anniversary.AnniversaryAdCallback
import app.core.main.ui.fragment.anniversary.AnniversaryViewModel
import app.core.main.ui.fragment.anniversary.AnniversaryViewModelImpl
import app.core.main.ui.fragment.anniversary.BannerDismissObserver
import app.core.main.ui.fragment.anniversary.BannerObserver
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.umeng.analytics.MobclickAgent

/**
 * 纪念日列表
 */
class AnniversaryFragment: BaseFragment() {

    /**
     * Lazy, so the factory first runs in onCreateView, when requireContext() is valid; it builds
     * an AnniversaryViewModelImpl over the anniversary DAO and casts, because it ignores
     * modelClass.
     */
    private val viewModel: AnniversaryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AnniversaryViewModelImpl(
                    AnniversaryRepository.getInstance(
                        AppDatabase.getInstance(requireContext().applicationContext).anniversaryDao()
                    )
                ) as T
        }
    }
    /**
     * Non-null only from onCreateView until onDestroyView; clearing it stops the fragment from
     * holding a destroyed view hierarchy.
     */
    private var binding: FragmentAnniversaryBinding? = null

    /**
     * An instance field, so it survives view re-creation, such as a return from the back stack,
     * and limits loadBanner to one call per fragment instance; it is not saved, so a recreated
     * fragment requests the banner again.
     */
    private var adRequested = false

    override fun getPageName() = "anniversary"

    override fun isSwipeEnabled() = true

    override fun addBanner(view: View) {
        // A view can have only one parent, and addView throws IllegalStateException if the banner
        // is still attached elsewhere.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // If the view has already been destroyed, nothing is added or constrained.
        binding?.let {
            it.constraintRoot.addView(view)
            // clone copies the current constraints, including the newly added banner; the banner
            // is pinned to the parent's top, start and end, then the list and the image are
            // re-anchored below it, with the image offset by anniversary_margin.
            ConstraintSet().apply {
                clone(it.constraintRoot)
                connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(it.rvAnniversarys.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
                connect(it.appCompatImageView.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.anniversary_margin))
                applyTo(it.constraintRoot)
            }
        }
    }

    override fun removeBanner(view: View) {
        // Must run while the view exists, because binding!! throws once onDestroyView has cleared
        // it.
        binding!!.let {
            it.constraintRoot.removeView(view)
            ConstraintSet().apply {
                clone(it.constraintRoot)
                // Drops the banner's constraints and returns the list and the image to the
                // parent's top, with the image keeping anniversary_margin, which reverses
                // addBanner.
                clear(view.id)
                connect(it.rvAnniversarys.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(it.appCompatImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.anniversary_margin))
                applyTo(it.constraintRoot)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_anniversary, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // Tied to viewLifecycleOwner, so these observers detach in onDestroyView and are added
        // fresh with the next view instead of piling up.
        viewModel.bannerData.observe(viewLifecycleOwner, BannerObserver(this))
        viewModel.dismissEvent.observe(viewLifecycleOwner, BannerDismissObserver(this))
        // Sets the list's bottom margin to the bottom system window inset, so a 126 px inset gives
        // bottomMargin 126; the insets are returned unconsumed.
        binding!!.rvAnniversarys.setOnApplyWindowInsetsListener { _, insets ->
            val params = binding!!.rvAnniversarys.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.systemWindowInsetBottom
            binding!!.rvAnniversarys.layoutParams = params
            insets
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun getTitle(): String = "纪念日页"

    override fun onBannerDismissed() {

    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only when the fragment is first shown.
        MobclickAgent.onEvent(requireContext(), "anniversary_click_event")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!adRequested) {
            AdManager.loadBanner(
                requireActivity(),
                "anniversary",
                (requireActivity().application as App).adIds.anniversary,
                AnniversaryAdCallback(this)
            )
            adRequested = true
        }
    }
}
