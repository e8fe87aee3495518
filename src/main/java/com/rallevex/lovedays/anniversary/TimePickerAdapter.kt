/*
 * Turns a list of strings into time-picker rows and links itself to a TimePickerLayoutManager
 * while attached. On attach, the manager receives a new PickerListener set up by a block that
 * calls notifyDataSetChanged. On detach, that listener is cleared.
 */
package com.rallevex.lovedays.anniversary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.widget.TimePickerLayoutManager
import com.rallevex.utils.adapter.BaseViewHolder
import com.rallevex.utils.adapter.CommonListAdapter
import picker.PickerListener

class TimePickerAdapter : CommonListAdapter<String>() {
    override fun createViewHolder(viewType: Int, view: View): BaseViewHolder {
        return TimePickerViewHolder(view)
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_time_picker
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With any other layout manager no listener is set, so the adapter still shows rows but
        // without this link.
        if ((recyclerView.layoutManager is TimePickerLayoutManager)) {
            val manager = recyclerView.layoutManager as TimePickerLayoutManager
            // Build a fresh listener, configure it, then hand it to the layout manager
            val configure: PickerListener.() -> Unit = {
                notifyDataSetChanged()
            }
            val listener = PickerListener()
            listener.configure()
            manager.listener = listener
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if ((recyclerView.layoutManager is TimePickerLayoutManager)) {
            (recyclerView.layoutManager as TimePickerLayoutManager).listener = null
        }
    }
}
