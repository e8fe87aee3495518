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
     * Status 25, posted by BrivaVikSuspendAction for a photo option (26 or 28, already stored as
     * pendingAction): asks for the camera, then takes the photo.
     */
    fun pickFirstImage() {
        requestCameraPermission()
    }

    /**
     * Status 26, posted by BrivaVikSuspendAction for an album option (27 or 29, already stored as
     * pendingAction): asks for storage, then opens the album.
     */
    fun pickSecondImage() {
        requestStoragePermission()
    }

    /**
     * The base class reports under this name in place of "drarinex_click".
     */
    override fun getEventName() = "love_day_choose"
}
