@file:JvmName("ViewClicks")

package app.click

import android.view.View
import com.rallevex.lovedays.R

/**
 * Sets a click listener that drops taps coming sooner than [interval] ms after the last accepted
 * one (ClickHandler kind 0 keeps the time of the last accepted tap on the view).
 */
fun View.setDebouncedClick(interval: Long, action: (View) -> Unit) {
    setTag(R.id.view_click_time_interval, interval)
    setOnClickListener(ClickHandler(0, this, action))
}
