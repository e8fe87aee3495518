/*
 * Settings screen that binds SettingViewModel to its layout, wires its rows and buttons to
 * SettingClickListener and SettingClickHandler, and follows BillingManager.vipStatus to hide the
 * primary item for VIP users. An activity started through settingsLauncher makes this one recreate
 * itself when it returns RESULT_OK. Ad banners are inserted between the toolbar and the content by
 * rewriting the container's constraints, and removeBanner joins the content back to the toolbar.
 */
package com.rallevex.lovedays.ui.fragment.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.constraintlayout.core.state.SharedCallbacks
import app.setting.SettingClickHandler
import app.setting.SettingClickListener
import app.setting.buyButton
import billing.BillingManager
import com.rallevex.lovedays.databinding.ActivitySettingBinding
import com.rallevex.lovedays.utils.EventObserver
import com.rallevex.lovedays.R

class SettingActivity : Hilt_SettingActivity() {

    override fun isAlbumActivity() = true

    /**
     * The first access inflates the layout and sets it as the content view, which happens in
     * onCreate when the view model is bound.
     */
    val binding: ActivitySettingBinding by lazy {
        DataBindingUtil.setContentView<ActivitySettingBinding>(this, R.layout.activity_setting)
    }
    val viewModel by viewModels<SettingViewModel>()
    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            // The rating prompt, every shareCommentInterval-th return from the share chooser.
            SharedCallbacks(this, 7).onActivityResult(result)
            if (result.resultCode == Activity.RESULT_OK) {
                recreate()
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag needs API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        viewModel.versionText.value = "${getString(R.string.app_name)} 1.2.17"

        binding.viewModel = viewModel
        // Without a lifecycle owner the LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this

        viewModel.data.observe(this, EventObserver<Any>(SettingClickHandler(0, this)::invoke))

        binding.primaryItem.setOnClickListener(SettingClickListener(this, 1))
        BillingManager.vipStatus.observe(this) { isVip ->
            binding.primaryItem.visibility = if (isVip == 1) View.GONE else View.VISIBLE
        }

        binding.secondaryItem.setOnClickListener { viewModel.postStatus(16) }
        binding.backIcon.setOnClickListener(SettingClickListener(this, 0))
        // The billing status bar follows the VIP state; its buy button opens the VIP screen too.
        BillingManager.vipStatus.observe(this) { SettingClickHandler(1, this).invoke(it) }
        binding.buyButton.setOnClickListener(SettingClickListener(this, 2))
    }

    companion object {
        /** Read (and unused) by SettingClickListener's branches. */
        const val DEFAULT_POSITION = 0
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_back_enter, R.anim.anim_back_exit)
    }

    /**
     * A view can have only one parent, so addView would throw if the banner were still attached
     * elsewhere.
     */
    override fun insertBanner(banner: View) {
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.container.addView(banner)
        // Place the banner below the toolbar and push the content below the banner
        val set = ConstraintSet()
        // Cloning copies the container's current constraints, so applying the set changes only the
        // four connections below.
        set.clone(binding.container)
        set.connect(banner.id, ConstraintSet.TOP, binding.toolbar.id, ConstraintSet.BOTTOM)
        set.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(binding.content.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        set.applyTo(binding.container)
    }

    override fun removeBanner(banner: View) {
        val set = ConstraintSet()
        set.clone(binding.container)
        // Only the banner's constraints are cleared; the banner view itself stays in the
        // container.
        set.clear(banner.id)
        set.connect(binding.content.id, ConstraintSet.TOP, binding.toolbar.id, ConstraintSet.BOTTOM)
        set.applyTo(binding.container)
    }
}
