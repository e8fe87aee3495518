/*
 * Lists font-size strings in a RecyclerView, using item_font_size rows and FontSizeViewHolder.
 * Each bound row gets an ItemClickListener built with code 6. While the adapter is attached to a
 * RecyclerView whose layout manager is a PickerLayoutManager, it installs a PickerListener
 * configured through a LambdaAdapter, and it removes that listener on detach.
 */
package com.rallevex.lovedays.brivavik.font_size

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.widget.PickerLayoutManager
import com.rallevex.utils.adapter.BaseViewHolder
import com.rallevex.utils.adapter.CommonListAdapter
import app.album.ui2.LambdaAdapter
import itemclicks.ItemClickListener
import picker.PickerListener

class FontSizeAdapter(val onItemSelected: (String) -> Unit) : CommonListAdapter<String>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_font_size
    }

    override fun createViewHolder(viewType: Int, view: View): BaseViewHolder {
        return FontSizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A new listener is made on every bind, so a recycled row's listener refers to its current
        // holder.
        holder.itemView.setOnClickListener(ItemClickListener(6, this, holder))
    }

    var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // A fresh listener is configured by the adapter's block before being handed to the manager
        (recyclerView.layoutManager as? PickerLayoutManager)?.listener =
            PickerListener().apply(LambdaAdapter(this, 6) as PickerListener.() -> Unit)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.layoutManager as? PickerLayoutManager)?.listener = null
        this.recyclerView = null
    }
}
