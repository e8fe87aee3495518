/*
 * Shows a grid of font colors and saves the color the user picks. The layout binds to
 * FontColorViewModel, and FontColorObserver reacts to the view model's color list. Each tap writes
 * the chosen color off the main thread.
 */
package com.rallevex.lovedays.brivavik.font_color

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.shared.core.databinding.ActivityFontColorBinding
import app.shared.core.brivavik.fontcolor.BaseActivity
import app.shared.core.brivavik.fontcolor.FontColorAdapter
import app.shared.core.brivavik.fontcolor.FontColorObserver
import app.shared.core.brivavik.fontcolor.saveFontColor
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontColorActivity : BaseActivity() {
    lateinit var binding: ActivityFontColorBinding
    val viewModel by viewModels<FontColorViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_font_color)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Forces the bindings to run now instead of on the next frame, so the views hold the view
        // model's state before anything else is set.
        binding.executePendingBindings()

        binding.recycler.adapter = FontColorAdapter {
            val model = viewModel
            // The save runs on the IO dispatcher inside viewModelScope, so it stays off the main
            // thread and is cancelled if the view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO) {
                saveFontColor(model, it)
            }
        }

        viewModel.colors.observe(this, FontColorObserver(this))

        val toolbar = binding.toolbar

        toolbar.findViewById<MaterialButton>(R.id.btn_icon).apply {
            setIconResource(R.drawable.icon_black_arrow)
            // A null tint lets the arrow drawable show its own colors.
            iconTint = null
        }.setOnClickListener {
            finish()
        }
        toolbar.findViewById<TextView>(R.id.tv_title).setText(R.string.menu_font_color)
    }
}
