package com.rallevex.lovedays.ui.fragment.album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.rallevex.lovedays.adapter.album.AlbumAdapter
import com.rallevex.lovedays.databinding.FragmentAlbumBinding
import com.rallevex.lovedays.ui.activity.album.AlbumViewModel
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.umeng.umzid.R

class AlbumFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_album

    /**
     * Scoped to the activity, so album selection reaches the activity's shared AlbumViewModel.
     */
    private val viewModel by activityViewModels<AlbumViewModel>()

    private val binding: FragmentAlbumBinding by bindingLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            executePendingBindings()
            // The spinner stays visible until the first album list arrives and the observer hides
            // it.
            progressBar.visibility = View.VISIBLE
        }

        // Set before observing, so the cast to AlbumAdapter in the observer holds.
        binding.recyclerView.adapter = AlbumAdapter(AlbumAdapter.OnAlbumViewClickListener { bucket ->
            viewModel.selectAlbum(bucket)
        })

        viewModel.albums.observe(viewLifecycleOwner) { albums ->
            binding.progressBar.visibility = View.GONE
            (binding.recyclerView.adapter as AlbumAdapter).submitList(albums)
        }
    }

}
