/*
 * Shows the share screen through data binding and hands it the activity's BrivaVikViewModel. It
 * wires the close, share and third buttons to BrivaVikShareClickListener instances that differ
 * only by an integer code (0, 1 or 2), then adjusts the card's scale.
 */
package com.rallevex.lovedays.brivavik

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityBrivavikShareBinding
import app.brivavik.callback.BrivaVikShareClickListener

class BrivaVikShareActivity : Hilt_BrivaVikShareActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivityBrivavikShareBinding
    private val viewModel: BrivaVikViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brivavik_share)
        binding.setVm(viewModel)
        // Setting the lifecycle owner lets LiveData in the bound view model refresh the layout;
        // without it, LiveData bindings never update.
        binding.lifecycleOwner = this

        binding.closeButton.setOnClickListener(
            BrivaVikShareClickListener(
                this,
                DEFAULT_STATE
            )
        )
        binding.shareButton.setOnClickListener(BrivaVikShareClickListener(this, 1))
        binding.thirdButton.setOnClickListener(BrivaVikShareClickListener(this, 2))
        binding.cardView.apply {
            adjustCardScale(this)
        }
    }
}
