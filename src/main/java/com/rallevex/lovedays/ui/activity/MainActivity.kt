/*
 * Hosts the app's pages in a ViewPager2 that users cannot swipe, and keeps the bottom navigation
 * in step with the page shown. Each page fragment registers itself into the page adapter's slot
 * for its type. onTabSelected records the chosen tab and asks every registered fragment to redo
 * its layout offset; NoteFragment reads the tab back from selectedTab. onCreate also makes the
 * status bar transparent and edge to edge before inflating the layout.
 */
package com.rallevex.lovedays.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.core.state.SharedCallbacks
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.databinding.ActivityMainBinding
import com.rallevex.lovedays.event.EventFragment
import com.rallevex.lovedays.note.NoteFragment
import com.rallevex.lovedays.ui.adapter.MainPageAdapter
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.utils.permission.PermissionUtilsFragment
import dagger.hilt.android.AndroidEntryPoint
import permission.requestPermissions

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    lateinit var binding: ActivityMainBinding

    companion object {
        const val initialTab = 0

    }

    /**
     * Tab index read by NoteFragment.applyTopMargin; it starts at initialTab.
     */
    var selectedTab = initialTab

    fun onTabSelected(item: Int) {
        // Set before the fragments are notified so their callbacks read the new value; slots that
        // are still null are skipped.
        selectedTab = item

        (binding.viewPager.adapter as MainPageAdapter).run {
            eventFragment?.applyAdMargin()
            noteFragment?.applyTopMargin()
            albumFragment?.updateBannerOffset()
            checklistFragment?.updateTopInset()
        }

    }

    /**
     * Matched by type, so a fragment whose view is recreated replaces its earlier reference; other
     * types are ignored.
     */
    fun registerFragment(fragment: BaseFragment) {
        (binding.viewPager.adapter as MainPageAdapter).run {
            if (fragment is EventFragment) eventFragment = fragment
            if (fragment is NoteFragment) noteFragment = fragment
            if (fragment is AlbumFragment) albumFragment = fragment
            if (fragment is ChecklistFragment) checklistFragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission result is not needed here
        requestPermissions({ }, PermissionUtilsFragment.postNotificationPermission)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A transparent status bar; with the layout flags below, the content draws under it.
        window.statusBarColor = Color.parseColor("#00FFFFFF")
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions get only the
        // fullscreen layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }else{
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // binding is lateinit and set here, so onTabSelected and registerFragment throw if called
        // before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.viewPager.adapter = MainPageAdapter(this)
        // Swiping is off, so pages change only from code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the checked menu item on the page shown; position must be a valid menu
                // index.
                binding.bottomNav.menu.getItem(position).isChecked = true
            }
        })

        binding.bottomNav.run {
            // null shows the icons in their own colours instead of tinting them.
            itemIconTintList = null
            setOnNavigationItemSelectedListener(SharedCallbacks(this@MainActivity, 4))
        }
    }
}
