/*
 * Hosts the album picker: one fragment container swaps between MediaFragment and AlbumFragment on
 * integer events from AlbumViewModel, and a banner can be slotted between the divider and that
 * container by rewriting the root ConstraintLayout's constraints. The layout is inflated on the
 * first read of binding, which onCreate does right after super.onCreate.
 */
package com.rallevex.lovedays.ui.activity.album

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityAlbumBinding
import com.rallevex.lovedays.ui.activity.BaseActivity
import com.rallevex.lovedays.ui.fragment.album.AlbumFragment
import com.rallevex.lovedays.ui.fragment.album.MediaFragment
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumActivity : Hilt_AlbumActivity() {

    /**
     * The first read calls setContentView, so the layout is set once, at whichever access comes
     * first.
     */
    private val bindingLazy: Lazy<ActivityAlbumBinding> = lazy {
        DataBindingUtil.setContentView<ActivityAlbumBinding>(this, R.layout.activity_album)
    }
    /**
     * Scoped to this activity's viewModelStore, so value returns the same AlbumViewModel for the
     * activity's lifetime, including across configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        AlbumViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private val binding: ActivityAlbumBinding get() = bindingLazy.value

    /**
     * clone copies every child's constraints and clear drops all of the banner's. Re-pinning the
     * container to the parent top removes its link to the banner, which stays a child of
     * rootLayout.
     */
    override fun removeBanner(banner: View) {
        ConstraintSet().apply {
            clone(binding.rootLayout)
            clear(banner.id)
        }.also { set ->
            set.connect(binding.fragmentContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(binding.rootLayout)
        }
    }

    override fun insertBanner(banner: View) {
        // A view can have only one parent, and addView throws if the banner already has one.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.rootLayout.addView(banner)
        // Cloned after addView so the set already holds the banner; the result is the divider,
        // then a full-width banner, then the container.
        ConstraintSet().apply {
            clone(binding.rootLayout)
        }.also { set ->
            set.connect(banner.id, ConstraintSet.TOP, binding.divider.id, ConstraintSet.BOTTOM)
            set.connect(
                banner.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            set.connect(
                banner.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            set.connect(
                binding.fragmentContainer.id,
                ConstraintSet.TOP,
                banner.id,
                ConstraintSet.BOTTOM
            )
            set.applyTo(binding.rootLayout)
        }


    }

    override fun isAlbumActivity(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag exists from API 23, so only there is the bar turned white with
        // dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            window.statusBarColor = Color.WHITE
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.setViewModel(viewModelLazy.value)
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // The picker opens on every picture (albumId -1); the title button leads to the album list.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MediaFragment()).commit()
        // Payloads are matched by equals against Int constants, so only Int -1, 27 and 28 act;
        // anything else, null included, is ignored. replace without addToBackStack keeps one
        // fragment in the container, so Back leaves the activity.
        viewModelLazy.value.data.observe(this, EventObserver<Any?> {
            when (it) {
                // -1 (first button) closes the picker, as LambdaAdapter kind 11 does.
                -1 -> finish()
                // 27 (title button) shows the album list, 28 (an album picked) shows its photos.
                27 -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AlbumFragment()).commit()
                28 -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MediaFragment()).commit()
                else -> {
                }
            }
        })
    }

    companion object {
        private const val defaultIndex = 0
    }
}
