/*
 * Lists the media of the album whose id is held in the activity-scoped view model, so a different
 * album id set elsewhere in the same activity changes what this list shows.
 */
package com.rallevex.lovedays.ui.fragment.album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.album.ui2.LambdaAdapter
import app.album.MediaListObserver
import com.rallevex.lovedays.adapter.media.MediaAdapter
import com.rallevex.lovedays.databinding.FragmentMediaBinding
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.ui.activity.album.AlbumViewModel
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.R

class MediaFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_media

    private val viewModel by activityViewModels<AlbumViewModel>()

    val binding: FragmentMediaBinding by lazyState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            executePendingBindings()
            progressBar.visibility = View.VISIBLE
        }

        binding.recyclerView.adapter =
            MediaAdapter(LambdaAdapter(this, 15))

        // switchMap drops the previous source on each new album id and follows the LiveData built
        // for that id, so only the current album's media reach MediaListObserver.
        viewModel.albumId.switchMap { LambdaAdapter(viewModel, 12)(it) as LiveData<List<MediaModel>> }.observe(viewLifecycleOwner, Observer(MediaListObserver(this)::invoke))
    }

}
