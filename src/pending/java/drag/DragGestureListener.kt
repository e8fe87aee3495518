/*
 * Gesture listener for a list. A long press on a row starts a drag through the callback's
 * ItemTouchHelper, except on the pinned boundary row. A tap on row 0 notifies the new-note
 * helper's host.
 */
package drag

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.ItemTouchHelper

import com.rallevex.utils.view.DragTouchListener

class DragGestureListener(private val callback: DragTouchListener<*>) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        callback.recyclerView.findChildViewUnder(e.x, e.y)
            ?.let(callback.recyclerView::getChildViewHolder)?.apply {
                // The boundary item stays fixed and can't be dragged
                when (callback.boundary) {
                    DragBoundary.FIRST -> if (layoutPosition != 0) {
                        (callback.callback.b as ItemTouchHelper).startDrag(this)
                    }
                    // The last index comes from the items' current list size; any other boundary
                    // lets every row drag.
                    DragBoundary.LAST -> if (layoutPosition != (callback.items.value!! as List<*>).size - 1) {
                        (callback.callback.b as ItemTouchHelper).startDrag(this)
                    }
                    else -> {
                        (callback.callback.b as ItemTouchHelper).startDrag(this)
                    }
                }
            }

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        callback.recyclerView.findChildViewUnder(e.x, e.y)
            ?.let(callback.recyclerView::getChildViewHolder)?.apply {
                // Nothing happens unless the helper exists and the tapped row sits at position 0.
                callback.recyclerView.newNoteHelper?.takeIf { layoutPosition == 0 }
                    ?.let { it.host.onFirstItemTapped() }
            }
        // Consumes the tap even when no row lies under it.
        return true
    }

}
