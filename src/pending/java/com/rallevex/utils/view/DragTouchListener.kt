/*
 * Sends every touch event on the list to a gesture detector built with this object, in both the
 * intercept and touch callbacks.
 */
package com.rallevex.utils.view

import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import drag.DragBoundary
import drag.DragGestureListener
import kotlin.jvm.internal.n_2

class DragTouchListener<T>(val recyclerView: DragRecyclerview, val callback: n_2, val items: MutableLiveData<List<T>>) : RecyclerView.OnItemTouchListener {

    val boundary = DragBoundary.FIRST
    val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(recyclerView.context, DragGestureListener(this))

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false leaves every event to the list and its children.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
