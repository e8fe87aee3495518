package com.rallevex.lovedays.brivavik

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.databinding.FragmentBrivaVikSettingBinding
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.album.ui2.LambdaAdapter
import app.brivavik.callback.BrivaVikActionLambda

@AndroidEntryPoint
class BrivaVikSettingFragment : Hilt_BrivaVikSettingFragment() {

    override fun getPageName() = "完善日期页"
    lateinit var binding4: FragmentBrivaVikSettingBinding
    override fun getLayoutId() = R.layout.fragment_loving_day_setting

    override fun isAlbumPage() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment.launchOnStart(this)
        binding4 = binding as FragmentBrivaVikSettingBinding
        binding4.apply {
            setViewModel(this@BrivaVikSettingFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            backButton.setBackgroundColor(Color.WHITE)
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even
        // though the fragment lives on.
        viewModel.data.observe(viewLifecycleOwner, EventObserver<Any>(LambdaAdapter(this, 5)))
    }

    /**
     * Picks the first avatar from the album: action 27, which BrivaVikViewModel.onUriPicked writes
     * into the first image.
     */
    fun pickFirstImage() {
        BrivaVikActionLambda(27, 0, this).invoke(null)
    }

    /**
     * Picks the second avatar from the album: action 29, which BrivaVikViewModel.onUriPicked
     * writes into the second image.
     */
    fun pickSecondImage() {
        BrivaVikActionLambda(29, 0, this).invoke(null)
    }

    /**
     * The base class reports under this name in place of "drarinex_click".
     */
    override fun getEventName() = "love_day_choose"
}
