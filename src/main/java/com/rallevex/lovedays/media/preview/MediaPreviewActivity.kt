/*
 * Feeds MediaPreviewViewModel.medias into the inherited bindList each time it changes, skipping
 * null values, and keeps the base class's observers by calling super first.
 */
package com.rallevex.lovedays.media.preview

import androidx.activity.viewModels
import com.rallevex.lovedays.media.model.MediaModel

class MediaPreviewActivity : MediaPreviewBaseActivity() {

    val viewModel3 by viewModels<MediaPreviewViewModel>()

    override fun observeData() {
        super.observeData()
        viewModel3.medias.observe(this) {
            it?.let {
                @Suppress("UNCHECKED_CAST")
                bindList(it as List<MediaModel>)
            }
        }
    }

}
