/*
 * Lists cover backgrounds for the checklist held by CoverCheckListViewModel. The adapter starts
 * from the checklist's current background, picks go to ActionHandler, and CoverListUpdater
 * receives each new backgrounds list from the view model.
 */
package com.rallevex.lovedays.checklist

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.album.ui2.ActionHandler
import androidx.lifecycle.Observer
import app.checklist3.CoverListUpdater
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.adapter.CoverChecklistAdapter
import com.rallevex.lovedays.databinding.ActivityCoverChecklistBinding

class CoverCheckListActivity: Hilt_CoverCheckListActivity() {

    private val viewModel by viewModels<CoverCheckListViewModel>()
    lateinit var binding:ActivityCoverChecklistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the white bar with dark
        // icons is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cover_checklist)
        binding.lifecycleOwner = this
        binding.button.setOnClickListener {
            onBackPressed()
        }
        // Throws if the view model holds no checklist, so this screen cannot open without one.
        val checklist = viewModel.checklist!!
        // The adapter starts from the current background. Picking an entry returns it to the
        // caller as the result.
        binding.recyclerView.adapter = CoverChecklistAdapter(checklist.background, ActionHandler(this, 7))

        viewModel.backgrounds.observe(this, Observer(CoverListUpdater(this)))
    }
}
