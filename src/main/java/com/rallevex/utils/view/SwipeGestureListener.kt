/*
 * Handles taps for SwipeRecyclerview: any single tap in the list closes the adapter's open swipe
 * rows and notifies the reset listener, then returns true to mark the tap as consumed. The adapter
 * must be a SwipeAdapter, or the cast fails.
 */
package com.rallevex.utils.view

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(val owner: SwipeRecyclerview.TouchListener) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        val child = owner.owner.findChildViewUnder(e.x, e.y)
        if (child != null) {
            val viewHolder = owner.owner.getChildViewHolder(child)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val child = owner.owner.findChildViewUnder(e.x, e.y)
        if (child != null) {
            val vh = owner.owner.getChildViewHolder(child)
        }
        (owner.owner.adapter as SwipeRecyclerview.SwipeAdapter<*>).closeSwipes()
        owner.owner.resetNotifier?.onReset()
        return true
    }
}
