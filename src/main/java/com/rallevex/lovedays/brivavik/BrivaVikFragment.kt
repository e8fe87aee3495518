/*
 * Love-day detail page built on the shared fragment base. onViewCreated binds the layout to the
 * shared view model and hands clicks and view-model events to callback objects. The banner and the
 * top divider are placed with ConstraintSet so they clear the navigation bar and status bar.
 * showThemeDialog opens ThemeDialog preloaded with the current background and text colour and
 * reports back through themeCallback. When pendingAction is -1, picked images go through
 * ImageCropActivity, whose result returns on imageCropLauncher.
 */
package com.rallevex.lovedays.brivavik

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.core.state.SharedCallbacks
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.model.DateSpan
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.databinding.FragmentBrivavikBinding
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity
import com.rallevex.lovedays.ui.dialog.ThemeDialog
import com.rallevex.lovedays.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.brivavik.callback.BrivaVikCustomizeListener
import app.brivavik.callback.BrivaVikFragmentClickListener
import app.brivavik.callback.BrivaVikMenuLambda

@AndroidEntryPoint
class BrivaVikFragment : Hilt_BrivaVikFragment() {
    override fun getPageName() = "恋爱日详情"
    override fun getLayoutId() = R.layout.fragment_brivavik
    /**
     * Assigned in onViewCreated. onBannerShown and onApplyWindowInsets read it, so they must not
     * run earlier, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding3: FragmentBrivavikBinding
    var themeDialog: ThemeDialog? = null

    /**
     * Registered at construction time, as the Activity Result API requires before the fragment
     * starts.
     */
    val imageCropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallbacks(this, 5) as ActivityResultCallback<ActivityResult>)
    val themeCallback = BrivaVikCustomizeListener(this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun isAlbumPage() = true

    /**
     * A View can have only one parent, so the banner is detached from any previous container
     * before addView. Otherwise addView throws IllegalStateException.
     */
    override fun onBannerShown(banner: View) {
        banner.parent?.apply {
            (this as ViewGroup).removeView(banner)
        }
        binding3.rootLayout.addView(banner)
        ConstraintSet().apply {
            clone(binding3.rootLayout)
            // Bottom inset of the navigation bar, or its configured height when no insets are known yet
            val navigationBarHeight = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                ?.bottom ?: requireContext().let { context ->
                if (context.resources.getIdentifier("config_showNavigationBar", "bool", "android").let { it != 0 && context.resources.getBoolean(it) }) {
                    val identifier = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    context.resources.getDimensionPixelSize(identifier)
                } else {
                    0
                }
            }
            // Bottom margin is the navigation bar plus 6 dp, but never under 10 dp, each rounded
            // by adding 0.5 before truncation. At density 2.75 with a 132 px bar: 132 + 17 = 149,
            // against 28, so 149. With no bar: max(17, 28) = 28.
            connect(banner.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    maxOf(navigationBarHeight + (6 * requireContext().resources.displayMetrics.density + 0.5f).toInt(),
                        (10 * requireContext().resources.displayMetrics.density + 0.5f).toInt())
            )
            connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Applying a clone of the current constraints keeps every other view where it was and
            // changes only the banner's links.
            applyTo(binding3.rootLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment.launchOnStart(this)
        // The base class inflates the binding, and this narrows it to the concrete generated type.
        binding3 = binding as FragmentBrivavikBinding
        binding3.apply {
            setViewModel(this@BrivaVikFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

            // The view model's data events are observed with viewLifecycleOwner, so the observer
            // is removed when the view is destroyed, not the fragment.
            this@BrivaVikFragment.viewModel.data.observe(viewLifecycleOwner,
                EventObserver<Any>(BrivaVikMenuLambda(this@BrivaVikFragment, 1)))

            addButton.setOnClickListener(BrivaVikFragmentClickListener(this@BrivaVikFragment, 0))

            iconView1.setOnClickListener(BrivaVikFragmentClickListener(this@BrivaVikFragment, 1))
            rootLayout.setOnClickListener(BrivaVikFragmentClickListener(this@BrivaVikFragment, 2))
        }
    }

    /**
     * Pins divider2 below the status bar by using the top system inset as its margin. A 72 px
     * inset puts the divider 72 px from the top.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        ConstraintSet().let { set ->
            set.clone(binding3.rootLayout)
            set.connect(
                binding3.divider2.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                insets.systemWindowInsetTop
            )
            set.applyTo(binding3.rootLayout)
        }
    }

    fun showThemeDialog(fontTab: Boolean) {
        // postValue delivers on the main thread later, so observers see true after this method
        // returns.
        viewModel.showStatus.postValue(true)
        val selectedUri: String?
        val selectedName: String?
        var selectedColor = 0
        // The safe cast tolerates an empty loveDays. Then uri and name stay null and the colour
        // falls back to 0.
        with(viewModel.loveDays.value as DateSpan?) {
            selectedUri = this?.background
            selectedName = this?.backgroundHome
            selectedColor = this?.textColor ?: 0
        }
        val dialog = ThemeDialog().apply {
            preselectSecondTab = fontTab
            this.showColorTab = true
            this.selectedUri = selectedUri
            this.selectedName = selectedName
            this.selectedColor = selectedColor
            this.callback = themeCallback
        }
        themeDialog = dialog
        dialog.show(childFragmentManager, null)
    }

    override fun onImageUriReady(uri: Uri?) {
        // With pendingAction == -1, the picked image goes through cropping and a null uri is ignored.
        // Otherwise the base class handles it, null included.
        if (viewModel.pendingAction == -1) {
            uri ?: return
            // The Uri travels as a string extra named "uri". The cropped result comes back through
            // imageCropLauncher, not through onImageUriReady.
            val intent = Intent(requireContext(), ImageCropActivity::class.java)
                .putExtra("uri", uri.toString())
            imageCropLauncher.launch(intent)
        } else {
            super.onImageUriReady(uri)
        }
    }
}
