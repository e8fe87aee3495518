/*
 * One LiveData observer serves three screens, chosen by a mode number. Mode 0 hands media to a
 * detail-list activity, mode 1 refreshes an event pager and keeps the current event in view, and
 * other modes feed month items to a month-picker dialog. The target is cast per mode, so the mode
 * and the target must match.
 */
package app.album.ui2

import android.util.Log
import androidx.lifecycle.Observer
import com.rallevex.lovedays.album.AFileDetailListActivity
import com.rallevex.lovedays.event.EventDetailAdapter
import com.rallevex.lovedays.event.EventListActivity
import com.rallevex.lovedays.ui.dialog.month.CustomMonthPickerDialog
import app.diff.ValueDiffItem
import com.rallevex.utils.adapter.CommonModelWarpper
import app.event.EventModel
import com.rallevex.lovedays.media.model.MediaModel

class ActivityDataObserver(
    private val target: Any,
    private val mode: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val activity = target as AFileDetailListActivity
                val list = data as List<MediaModel>
                activity.bindList(list)
            }
            1 -> {
                val activity = target as EventListActivity
                val list = data as List<EventModel>
                // An empty event list closes the screen rather than showing an empty pager.
                if (list.isEmpty()) {
                    activity.finish()
                } else {
                    activity.binding.run {
                        // The adapter is created on the first update and reused afterwards, with
                        // only its events list swapped. notifyDataSetChanged then redraws every
                        // page.
                        if (pager.adapter == null) {
                            pager.adapter = EventDetailAdapter(activity, list)
                        } else {
                            (pager.adapter as EventDetailAdapter).events = list
                        }
                        pager.adapter!!.notifyDataSetChanged()
                        activity.currentEvent?.run {
                            val index = list.indexOfFirst { it.id == id }
                            // If the current event is gone from the list, the pager falls back to
                            // the first page. For example, with 5 events and the current one
                            // removed, the title reads "1 / 5".
                            val realIndex = if (index == -1) 0 else index
                            Log.e("test", "event list current item $realIndex")
                            activity.binding.title.text = "${realIndex + 1} / ${list.size}"
                            // The jump is skipped when the pager is already on that page, and
                            // false turns off the scroll animation.
                            if (realIndex != activity.binding.pager.currentItem) {
                                activity.binding.pager.setCurrentItem(realIndex, false)
                            }
                        }
                    }
                }
            }
            else -> {
                val dialog = target as CustomMonthPickerDialog
                val list = data as List<ValueDiffItem>
                dialog.monthAdapter.submitList(list)
                dialog.monthAdapter.notifyDataSetChanged()
            }
        }
    }
}
