/*
 * Shows a font size picker screen: it binds the layout to the view model, fills a picker list with
 * the view model's font sizes and sends a tapped size back to it. Font size changes in the view
 * model's live data reach an observer built with this activity. The toolbar gets a back arrow that
 * closes the screen, plus a title.
 */
package com.rallevex.lovedays.brivavik.font_size

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.widget.PickerLayoutManager
import lovedays.core.app.databinding.FontSizeBinding
import lovedays.core.app.ui.fontsize.BaseActivity
import lovedays.core.app.ui.fontsize.FontSizeObserver
import lovedays.core.app.ui.fontsize.PickerAdapter
import lovedays.core.widget.picker.FontSizeItem

class FontSizeActivity : BaseActivity() {

    lateinit var binding: FontSizeBinding

    val viewModel: FontSizeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_font_size
        )

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets bound LiveData expressions refresh the views, and the
        // pending bindings are applied at once.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.recycler.layoutManager = PickerLayoutManager()

        binding.recycler.adapter = PickerAdapter {
            viewModel.setFontSize(it)
        }.apply {
            // The list is submitted once here, wrapping each view model font size in a
            // FontSizeItem.
            submitList(viewModel.fontSizes.map { e ->
                FontSizeItem(e)
            })
        }

        viewModel.fontSizeLiveData.observe(this, FontSizeObserver(this))

        binding.toolbar.findViewById<MaterialButton>(R.id.btn_icon).run {
            setIconResource(R.drawable.icon_black_arrow)
            // A null tint makes the button draw the arrow drawable in its own colors.
            iconTint = null
            setOnClickListener { finish() }
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_title).apply {
            setText(R.string.menu_font_size)
        }
    }
}
