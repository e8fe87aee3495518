/*
 * Lists albums from the view model shared with the hosting activity, showing the progress bar as
 * soon as the view exists and handing each new album list to AlbumListObserver.
 */
package com.rallevex.lovedays.ui.fragment.album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.album.ui2.LambdaAdapter
import app.album.AlbumListObserver
import com.rallevex.lovedays.media.AlbumAdapter
import com.rallevex.lovedays.databinding.FragmentAlbumBinding
import com.rallevex.lovedays.ui.activity.album.AlbumViewModel
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.R

class AlbumFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_album

    val viewModel by activityViewModels<AlbumViewModel>()

    val binding: FragmentAlbumBinding by lazyState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            executePendingBindings()
            progressBar.visibility = View.VISIBLE
        }

        binding.recyclerView.adapter = AlbumAdapter(LambdaAdapter(this, 14))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself is kept.
        viewModel.albums.observe(viewLifecycleOwner, Observer(AlbumListObserver(this)::invoke))
    }

}
