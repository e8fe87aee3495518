package com.rallevex.lovedays.brivavik

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentBrivaVikSettingBinding
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.album.ui2.LambdaAdapter

@AndroidEntryPoint
class BrivaVikSettingFragment : Hilt_BrivaVikSettingFragment() {

    override fun getPageName() = "完善日期页"
    lateinit var binding4: FragmentBrivaVikSettingBinding
    override fun getLayoutId() = R.layout.fragment_loving_day_setting

    override fun isAlbumPage() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchInScope()
        binding4 = binding as FragmentBrivaVikSettingBinding
        binding4.apply {
            viewModel = this@BrivaVikSettingFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            backButton.setBackgroundColor(Color.WHITE)
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even
        // though the fragment lives on.
        viewModel.data.observe(viewLifecycleOwner, EventObserver(LambdaAdapter(this, 5)))
    }

    /**
     * The base class reports under this name in place of "drarinex_click".
     */
    override fun getEventName() = "love_day_choose"
}
