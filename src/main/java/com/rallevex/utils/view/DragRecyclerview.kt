/*
 * Lets the user drag rows of a list in any direction to reorder a LiveData-backed list, keeps one
 * end row fixed, and removes a row that is released across the anchor view's top edge.
 * initDragCallback stores the listener and attaches an ItemTouchHelper. The helper then calls
 * onSelectedChanged when a drag begins, onMove while it crosses other rows, onChildDraw on every
 * frame and clearView when it ends. The animating flag is shared between these calls:
 * getAnimationDuration sets it when the release animation starts, so onChildDraw removes a row
 * only after release. Long-press does not start a drag.
 */
package com.rallevex.utils.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import drag.DragBoundary
import java.util.Collections
import listener.DragListener

class DragRecyclerview(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet, 0) {

    /**
     * When this is null, onChildDraw returns before drawing, so the dragged row is not moved on
     * screen.
     */
    var dragListener: DragListener? = null

    /**
     * Makes the items of [items] draggable: [boundary] names the pinned end, dropping an item on
     * [anchor] removes it, and [listener] hears how the drag goes.
     */
    fun <T> initDragCallback(
        items: MutableLiveData<List<T>>,
        boundary: DragBoundary,
        anchor: MaterialButton,
        listener: DragListener
    ) {
        dragListener = listener
        ItemTouchHelper(DragCallback(items, boundary, anchor)).attachToRecyclerView(this)
    }

    inner class DragCallback<T>(
        val items: MutableLiveData<List<T>>,
        val boundary: DragBoundary,
        anchor: MaterialButton
    ) : ItemTouchHelper.Callback() {

        val anchorView: View = anchor
        /**
         * Set by getAnimationDuration and cleared by clearView or after a removal.
         */
        var animating = false

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder
        ): Int {
            // Swipe flags are 0, so onSwiped is never called.
            return makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            val fromPos = viewHolder.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition
            // A move to or from row 0 reports success without changing the list, so the first row
            // stays put.
            if(boundary == DragBoundary.FIRST) {
                if(toPos == 0 || fromPos == 0) {
                    return true
                }
            } else if(boundary == DragBoundary.LAST) {
                // With 5 rows, a move to or from index 4 is reported done but changes nothing.
                if (toPos == adapter!!.itemCount - 1) {
                    return true
                }
                if (adapter!!.itemCount - 1 == fromPos) {
                    return true
                }
            }

            if (fromPos < toPos) {
                // Move the item forward one step at a time up to the target position
                if(fromPos < 0) return true
                // From 1 to 3 this swaps (1,2) and then (2,3), so the item lands at 3 and the rows
                // between shift back by one.
                for (i in fromPos until toPos) {
                    Collections.swap(items.value, i, i + 1)
                }
            } else {
                // Move the item backward one step at a time down to the target position
                if(toPos < 0) return true
                val temp = toPos + 1
                // From 4 to 1, temp is 2 and the swaps are (4,3), (3,2), (2,1). When fromPos
                // equals toPos, temp is larger and nothing is swapped.
                if(temp <= fromPos) {
                    for (i in fromPos downTo temp) {
                        Collections.swap(items.value, i, i - 1)
                    }
                }
            }
            adapter!!.notifyItemMoved(fromPos, toPos)
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val vv = this@DragRecyclerview
            // Rebinds every row so the views match items.value after a reorder or a removal.
            vv.adapter!!.notifyDataSetChanged()

            vv.dragListener?.run {
                setErrorState(false)
                setHintVisible(false)
            }
            animating = false
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun getAnimationDuration(
            recyclerView: RecyclerView,
            animationType: Int,
            animateDx: Float,
            animateDy: Float
        ): Long {
            // The helper asks for this duration when the released row starts animating.
            animating = true
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            dragListener?.run {
                setHintVisible(true)
            } ?: return

            val vv = this@DragRecyclerview

            // Dropping the item past the anchor's top edge removes it from the list
            if(recyclerView.top + viewHolder.itemView.bottom + dY > anchorView.bottom - anchorView.height) {
                vv.dragListener?.run {
                    setErrorState(true)
                }
                // While the finger is still down, only the error state shows; removal waits for
                // the release animation.
                if(animating) {
                    viewHolder.itemView.visibility = View.INVISIBLE
                    items.value?.let {
                        val copy = it.toMutableList()
                        // The bounds check skips removal when the holder has no adapter position,
                        // which is -1.
                        if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < copy.size) {
                            copy.removeAt(viewHolder.bindingAdapterPosition)
                        }
                        // A new list is assigned so that LiveData observers receive a change.
                        items.value = copy
                    }
                    vv.dragListener?.run {
                        setErrorState(false)
                        setHintVisible(false)
                    }
                    // Clearing the flag keeps later frames from removing another row. Returning
                    // skips drawing the hidden row.
                    animating = false
                    return
                }
            } else {
                // 4 is the value of View.INVISIBLE, so this branch runs for a row already removed.
                if(4 == viewHolder.itemView.visibility) {
                    vv.dragListener?.run {
                        setHintVisible(false)
                    }
                    vv.dragListener?.run {
                        setErrorState(false)
                    }
                } else {
                    vv.dragListener?.run {
                        setErrorState(false)
                    }
                }
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if(ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                dragListener?.run {
                    setHintVisible(true)
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

}
