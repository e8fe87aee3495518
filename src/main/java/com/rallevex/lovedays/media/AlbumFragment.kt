/*
 * Shows the album grid. It shares AlbumViewModel with the hosting activity, shows the progress
 * bar, installs an AlbumAdapter and passes each mediaListLiveData value to an AlbumListUpdater for
 * this fragment.
 */
package com.rallevex.lovedays.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentAlbumBinding
import com.rallevex.lovedays.ui.fragment.BaseFragment
import app.album.ui.AlbumListUpdater
import app.album.ui2.LambdaAdapter
import app.binding.ObserverAdapter

class AlbumFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: FragmentAlbumBinding by lazyState()

    val viewModel by activityViewModels<AlbumViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_album
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.executePendingBindings()
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.adapter = AlbumAdapter(LambdaAdapter(this, 7))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.mediaListLiveData.observe(
            viewLifecycleOwner,
            @Suppress("UNCHECKED_CAST")
            ObserverAdapter(13, AlbumListUpdater(this) as (Any?) -> Unit)
        )
    }
}
