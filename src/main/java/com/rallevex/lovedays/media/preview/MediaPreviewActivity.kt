package com.rallevex.lovedays.media.preview

import androidx.activity.viewModels

class MediaPreviewActivity : MediaPreviewBaseActivity() {

    private val viewModel3 by viewModels<MediaPreviewViewModel>()

    override fun observeData() {
        super.observeData()
        // Null emissions are skipped. An empty list still reaches bindList, which closes the
        // screen.
        viewModel3.mediaList.observe(this) {
            it?.let {
                bindList(it)
            }
        }
    }

}
