package com.rallevex.lovedays.album

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import com.rallevex.lovedays.databinding.FragmentAalbumBinding
import com.rallevex.lovedays.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.SharedCallbacks
import androidx.lifecycle.viewModelScope
import app.album.ui2.ActionHandler
import app.album.ui2.AlbumCacheLoader
import app.album.ui2.AlbumFragmentLambda
import app.album.ui2.AlbumLoadStateCollector
import app.album.ui2.collectAlbumPages
import app.media.model.AlbumModel
import app.util2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment() {

    /**
     * The banner is detached from any previous parent before it is added. On platforms 3 and 4 it
     * overlays the bottom of the list. Otherwise it sits between overlayView and the list, and the
     * list moves down under it.
     */
    override fun onBannerShown(banner: View) {
        if (banner.parent != null) {
            val viewGroup = banner.parent as ViewGroup
            viewGroup.removeView(banner)
        }
        with(binding) {
            rootLayout.addView(banner)
            ConstraintSet().run {
                clone(rootLayout)
                connect(banner.id, START, PARENT_ID, START)
                connect(banner.id, END, PARENT_ID, END)
                if (QuanoLix.platform == 3 || QuanoLix.platform == 4) {
                    connect(banner.id, BOTTOM, recyclerView.id, BOTTOM)
                } else {
                    connect(banner.id, TOP, overlayView.id, BOTTOM)
                    connect(recyclerView.id, TOP, banner.id, BOTTOM)
                }
                applyTo(rootLayout)
            }
        }
    }

    /**
     * Platforms 3 and 4 clear the banner's constraints. Otherwise only the list's top is
     * reattached to overlayView, and the banner keeps its constraints.
     */
    override fun onBannerHidden(banner: View) {
        ConstraintSet().run {
            clone(binding.rootLayout)
            if (QuanoLix.platform == 3 || QuanoLix.platform == 4) {
                clear(banner.id)
            } else {
                connect(binding.recyclerView.id, TOP, binding.overlayView.id, BOTTOM)
            }
            applyTo(binding.rootLayout)
        }
    }

    /**
     * Once true it stays true for this instance, so the collectors below are started only on the
     * first view creation.
     */
    private var viewDestroyed = false

    override fun getPageName(): String = "相册页"

    val viewModel: AlbumViewModel by viewModels()
    val binding by lazyState<FragmentAalbumBinding>()
    override fun getLayoutId(): Int = R.layout.fragment_aalbum

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        bannerOffset = 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is cast to MainActivity, so this fragment must be hosted there.
        if (activity != null) {
            (activity as MainActivity).registerFragment(this)
        }
        // The banner itself is shown and hidden through onBannerShown/onBannerHidden (BaseFragment);
        // the started callback only re-applies the top offset, as on the other tabs.
        launchBannerFlow(view) { updateBannerOffset() }
        updateBannerOffset()
        binding.lifecycleOwner = viewLifecycleOwner
        val title = getString(R.string.album)
        // Builds the default album from the note pictures when there is no album yet.
        viewModel.viewModelScope.launch(Dispatchers.IO) { AlbumCacheLoader(viewModel, title).load() }
        // A row click opens the album (AFileActivity); its button opens the more menu.
        val adapter = AlbumAdapter(true, ActionHandler(this, 1))
        binding.recyclerView.adapter = adapter
        // The new album is named in an input dialog; AlbumCreateHandler stores and opens it.
        binding.floatingButton.setOnClickListener {
            DialogHelper.createInputDialog(getString(R.string.album_create_title), "", 0, AlbumFragmentLambda(this, 2))
                .show(childFragmentManager, "")
        }
        if (!viewDestroyed) {
            // These run on the fragment's lifecycleScope and are suspended whenever the fragment
            // is not resumed.
            lifecycleScope.launchWhenResumed {
                // The progress bar shows while the album pages refresh.
                AlbumLoadStateCollector(this@AlbumFragment).collect()
            }
            lifecycleScope.launchWhenResumed {
                // collectLatest cancels handling of an older list as soon as a newer one is
                // emitted.
                collectAlbumPages()
            }
        }
    }

    private fun openAlbumDetail(model: AlbumModel) {
        val intent = Intent(activity, AFileActivity::class.java).apply {
            putExtra("albumId", model.id)
            putExtra("albumName", model.name)
            putExtra("selectType", CONST_ZERO)
        }
        activityLauncher.launch(intent)
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** CoverActivity's result: the chosen file becomes the cover of the album the menu was opened on. */
    val coverLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallbacks(this, 1) as ActivityResultCallback<ActivityResult>)

    private var bannerOffset: Int = 0

    /**
     * The offset is read only while it is still 0, so a nonzero selectedTab is applied once per
     * view and not re-read until the view is recreated. A 0 leaves the layout alone and is retried on the next call. For example, a
     * selectedTab of 48 gives overlayView a top margin of 48 px.
     */
    fun updateBannerOffset() {
        if (activity != null && bannerOffset == 0) {
            bannerOffset = (activity as MainActivity).selectedTab
            if (bannerOffset != 0) {
                ConstraintSet().run {
                    clone(binding.rootLayout)
                    connect(binding.overlayView.id, TOP, PARENT_ID, TOP, bannerOffset)
                    applyTo(binding.rootLayout)
                }
            }
        }
    }

    companion object {
        const val CONST_ZERO = 0
    }


}
