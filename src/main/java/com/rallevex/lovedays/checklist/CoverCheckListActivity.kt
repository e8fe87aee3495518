package com.rallevex.lovedays.checklist

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.adapter.CoverChecklistAdapter
import com.rallevex.lovedays.databinding.ActivityCoverChecklistBinding

class CoverCheckListActivity: Hilt_CoverCheckListActivity() {

    private val viewModel by viewModels<CoverCheckListViewModel>()
    private lateinit var binding:ActivityCoverChecklistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // The view model must supply a checklist before this screen starts, or the !! throws
        // NullPointerException.
        val checklist = viewModel.checklist!!
        // The adapter starts from the current background. Picking an entry saves it through the
        // view model.
        binding.recyclerView.adapter = CoverChecklistAdapter(checklist.background) { data ->
            viewModel.saveBackground(data)
        }

        viewModel.backgrounds.observe(this){
            (binding.recyclerView.adapter as CoverChecklistAdapter).swapData(it)
        }
    }
}
