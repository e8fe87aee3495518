/*
 * Shows a list whose rows slide sideways to uncover an action view. ItemTouchHelper reports the
 * finger offset to onChildDraw, which moves the row's content and action views within the action
 * view's width; onSwiped then snaps the row open or closed, records the result in the adapter's
 * currentSwipe and previousSwipe, and asks for rebinds. onBindViewHolder reapplies the recorded
 * offsets to the right holder and animates the others closed. A drag scroll or a single tap closes
 * open rows and calls resetNotifier. The adapter must be a SwipeAdapter, and every holder a
 * SwipeViewHolder whose layout has the content and action ids.
 */
package com.rallevex.utils.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import com.rallevex.lovedays.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.diff.ValueDiffItem
import com.rallevex.utils.adapter.BaseViewHolder
import com.rallevex.utils.adapter.CommonListAdapter
import com.rallevex.utils.adapter.CommonViewHolder
import note.NoteResetListener
import swipe.OnResetListener

class SwipeRecyclerview : RecyclerView {
    /**
     * Called whenever open rows are closed by a list drag, a tap, or a swipe that starts on
     * another row.
     */
    var resetNotifier: OnResetListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Swipes go left or right only; drag directions are 0, so rows cannot be reordered.
        ItemTouchHelper(SwipeCallBack()).attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // As soon as the user starts dragging the list, every open row animates closed.
                if (newState == SCROLL_STATE_DRAGGING) {
                    (adapter as SwipeAdapter<*>).closeSwipes()
                    resetNotifier?.onReset()
                }
            }
        })
        addOnItemTouchListener(TouchListener(this))
    }

    fun setOnResetListener(resetListener: OnResetListener) {
        resetNotifier = resetListener
    }

    /**
     * Feeds each touch event to the gesture detector but never intercepts, so scrolling and
     * ItemTouchHelper still receive every event.
     */
    inner class TouchListener(val owner: SwipeRecyclerview) :
        OnItemTouchListener {
        private val gestureDetector = GestureDetectorCompat(owner.context, SwipeGestureListener(this))
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            gestureDetector.onTouchEvent(e)
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    inner class SwipeCallBack : ItemTouchHelper.SimpleCallback(
        0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            return false
        }

        /**
         * Super is not called, so ItemTouchHelper's own translation of the whole item view is not
         * used; only the content and action views move.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                var newContentTranslation: Float
                var newMenuTranslationX: Float
                val vh = viewHolder as SwipeViewHolder<*>


                // A closed item does not follow a swipe to the right
                if (!(dX > 0) || vh.swipeState.contentTranslationX != 0.toFloat()) {
                    // Update the Content view
                    if (Math.abs(dX) > vh.actionView.width) {
                        // The finger offset is capped at the action width: with an action width of
                        // 200, a dX of -350 becomes -200.
                        newContentTranslation = vh.actionView.width.toFloat()
                        if (!(dX > 0)) {
                            newContentTranslation = -newContentTranslation
                        }
                    } else {
                        newContentTranslation = dX
                    }
                    val clampedDX = newContentTranslation
                    // The capped offset is added to where the row already rests; an open row at
                    // -200 swiped right by 120 moves to -80, and the sum is kept within plus or
                    // minus the action width.
                    newContentTranslation += vh.swipeState.contentTranslationX
                    if (Math.abs(newContentTranslation) > vh.actionView.width) {
                        newContentTranslation = if (newContentTranslation > 0) {
                            vh.actionView.width.toFloat()
                        } else {
                            -vh.actionView.width.toFloat()
                        }
                    }
                    // Update the Menu View
                    newMenuTranslationX = clampedDX + vh.swipeState.menuTranslationX
                    // Zero means the action view is fully uncovered; a closed row with its menu at
                    // 200 swiped by -200 or more ends at 0.
                    if (newMenuTranslationX < 0) {
                        newMenuTranslationX = 0.toFloat()
                    }
                    // The action view is made visible once any part of it is on screen.
                    if (newMenuTranslationX < vh.actionView.width && vh.actionView.visibility == View.INVISIBLE) {
                        vh.actionView.visibility = View.VISIBLE
                    }
                    vh.contentView.translationX = newContentTranslation
                    vh.actionView.translationX = newMenuTranslationX
                }
                val adapter = this@SwipeRecyclerview.adapter as SwipeAdapter<*>
                // Its Boolean argument is ignored.
                val resetNotifier: (Boolean) -> Unit = {
                    this@SwipeRecyclerview.resetNotifier?.onReset()
                }
                // Swiping one row closes a different row that is still open and fires the reset
                // listener.
                if (adapter.currentSwipe != null) {
                    if (vh.layoutPosition != adapter.currentSwipe?.holder?.layoutPosition) {
                        if (adapter.currentSwipe!!.holder.swipeState.contentTranslationX != 0.toFloat()
                        ) {
                            adapter.currentSwipe!!.holder.animateReset()
                            resetNotifier(true)
                        }
                    }
                }

            }
        }

        /**
         * Runs once ItemTouchHelper judges the swipe past its threshold, and turns the final
         * offsets into a recorded open or closed state.
         */
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // content 左移刚刚好是actionView的宽度
            val adapter = this@SwipeRecyclerview.adapter as SwipeAdapter<*>
            val vh = viewHolder as SwipeViewHolder<*>
            val newSwipe = SwipeStatus(vh)
            newSwipe.contentTranslationX = vh.contentView.translationX
            newSwipe.menuTranslationX = vh.actionView.translationX
            newSwipe.position = vh.absoluteAdapterPosition
            if (newSwipe.contentTranslationX != 0f || newSwipe.contentTranslationX != -vh.actionView.width.toFloat()) {
                // Past half the action width the row snaps open, otherwise closed: with width 200,
                // content at -120 opens and at -80 closes.
                if (newSwipe.contentTranslationX < -vh.actionView.width / 2f) {
                    newSwipe.contentTranslationX = -vh.actionView.width.toFloat()
                    newSwipe.menuTranslationX = 0f
                } else {
                    // 回到最右边
                    newSwipe.contentTranslationX = 0f
                    newSwipe.menuTranslationX = vh.actionView.width.toFloat()
                }
            }
            // Cleared on each swipe so it only names a row that this swipe must close.
            adapter.previousSwipe = null
            // When the swipe ends closed, an open current record at the same position is replaced
            // by the closed one; a current record that is already closed is dropped; an open
            // record elsewhere stays.
            if (newSwipe.contentTranslationX == 0f) {
                if (adapter.currentSwipe != null) {
                    if (adapter.currentSwipe!!.contentTranslationX != 0f) {
                        if (adapter.currentSwipe!!.position == newSwipe.position) {
                            // 在原位置被关闭,退回最右
                            adapter.currentSwipe = newSwipe
                        }
                    } else {
                        adapter.currentSwipe = null
                    }
                }
            } else {
                // When the swipe ends open it becomes the current record, and a different open row
                // moves to previousSwipe so it can be closed.
                if (adapter.currentSwipe == null) {
                    adapter.currentSwipe = newSwipe
                } else {
                    if (adapter.currentSwipe!!.contentTranslationX != 0f) {
                        if (adapter.currentSwipe!!.position != newSwipe.position) {
                            // 滑动新位置,退回原位置
                            adapter.previousSwipe = adapter.currentSwipe
                        }
                    }
                    adapter.currentSwipe = newSwipe
                }
            }
            if (adapter.previousSwipe != null) {
                // The rebind of the previous row's position lets onBindViewHolder reset its
                // holder.
                adapter.notifyItemChanged(adapter.previousSwipe!!.position)
            }
            // If the swiped row is current, rebinding applies its recorded offsets; otherwise
            // needsReset makes the next bind animate that holder closed.
            if (adapter.currentSwipe != null) {
                if (adapter.currentSwipe!!.position == newSwipe.position) {
                    adapter.notifyItemChanged(adapter.currentSwipe!!.position)
                } else {
                    adapter.needsReset = true
                    adapter.notifyItemChanged(newSwipe.position)
                }
            } else {
                adapter.needsReset = true
                adapter.notifyItemChanged(newSwipe.position)
            }
            // Let the note holder behind the reset listener react to the swipe
            val listener = resetNotifier
            if (listener != null) {
                // The reset listener must be a NoteResetListener; primaryCallback is optional.
                val noteHolder = (listener as NoteResetListener).holder
                noteHolder.callback.primaryCallback?.invoke(noteHolder)
            }
        }

        override fun getSwipeThreshold(viewHolder: ViewHolder): Float {
            val vh = viewHolder as SwipeViewHolder<*>
            // The threshold is a fraction of the row width: an action width of 200 in an 800 wide
            // content view gives 0.25, so a swipe of a quarter of the row counts.
            return vh.actionView.width.toFloat() / vh.contentView.width
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
        }

    }

    /**
     * Keeps at most two records: currentSwipe, the last swiped row, and previousSwipe, an open row
     * waiting to close. needsReset is a one-shot flag consumed by the next bind of any row.
     */
    abstract class SwipeAdapter<T> : CommonListAdapter<T>() {
        var previousSwipe: SwipeStatus? = null
        var currentSwipe: SwipeStatus? = null
        var needsReset = false
        var resetOnBind = false
        /**
         * A new list drops all swipe records and sets resetOnBind, which nothing here clears
         * again.
         */
        override fun submitList(list: MutableList<ValueDiffItem>?) {
            previousSwipe = null
            currentSwipe = null
            resetOnBind = true
            super.submitList(list)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val vh = holder as SwipeViewHolder<*>
            // The flag applies to whichever holder is bound next, then is cleared.
            if (needsReset) {
                vh.animateReset()
                needsReset = false
            }

            if (currentSwipe != null) {
                // Only the row at the recorded position gets the stored offsets; the action view
                // is shown when it rests fully uncovered at 0.
                if (currentSwipe!!.position == position) {
                    vh.contentView.translationX = currentSwipe!!.contentTranslationX
                    vh.actionView.translationX = currentSwipe!!.menuTranslationX
                    if (vh.actionView.translationX == 0f) {
                        vh.actionView.visibility = View.VISIBLE
                    }
                    val oldHolder = currentSwipe!!.holder
                    // If recycling bound the recorded row to another holder, the old holder is
                    // given a fresh state only when it still shares the record, then animates
                    // closed, and the record moves to the new holder.
                    if (oldHolder !== vh) {
                        if (oldHolder.swipeState === currentSwipe) {
                            oldHolder.swipeState = SwipeStatus(oldHolder)
                        }
                        oldHolder.animateReset()
                    }
                    vh.swipeState = currentSwipe!!
                    currentSwipe!!.holder = vh

                    // Binding the current row also closes the previous row's holder.
                    if (previousSwipe != null) {
                        if (previousSwipe!!.holder != vh) {
                            previousSwipe!!.holder.animateReset()
                        }
                    }
                }
            }

            // Initial condition
            if (previousSwipe == null && currentSwipe == null && resetOnBind) {
                // With no swipe records after a new list, each bound holder animates closed, so
                // recycled holders lose old offsets.
                vh.animateReset()
            }
            super.onBindViewHolder(holder, position)
        }

        /**
         * The records are kept; since a bound holder's swipeState is usually the same object as
         * currentSwipe, animateReset also marks that record closed.
         */
        fun closeSwipes(): Unit {
            if (previousSwipe != null){
                previousSwipe!!.holder.animateReset()
            }
            if (currentSwipe != null){
                currentSwipe!!.holder.animateReset()
            }
        }
    }

    /**
     * The item view must be a ViewGroup; content and action are looked up by id on every access.
     */
    abstract class SwipeViewHolder<T>(itemView: View?) : CommonViewHolder<T>(itemView) {
        /**
         * Starts as a fresh record tied to this holder and is replaced by the adapter's
         * currentSwipe when bound at its position.
         */
        var swipeState = SwipeStatus(this)

        val contentView: View
            get() {
                return (itemView as ViewGroup).findViewById<View>(R.id.content)
            }

        val actionView: View
            get() {
                return (itemView as ViewGroup).findViewById<View>(R.id.action)
            }

        /**
         * Over 300 ms, content slides back to 0 and the action view to its own width, for example
         * 200; the state is set at once, not when the animation ends, so reads during the
         * animation already see a closed row.
         */
        fun animateReset() {
            var userAnim: Animator? = ObjectAnimator.ofFloat(
                contentView, View.TRANSLATION_X,
                contentView.translationX, 0f
            )
            userAnim?.duration = 300
            userAnim?.interpolator = AccelerateInterpolator()
            userAnim?.start()

            var menuAnim: Animator? = ObjectAnimator.ofFloat(
                actionView, View.TRANSLATION_X,
                actionView.translationX, actionView.width.toFloat()
            )
            menuAnim?.duration = 300
            menuAnim?.interpolator = AccelerateInterpolator()
            menuAnim?.start()

            swipeState.contentTranslationX = 0f
            swipeState.menuTranslationX = actionView.width.toFloat()
        }
    }
}
