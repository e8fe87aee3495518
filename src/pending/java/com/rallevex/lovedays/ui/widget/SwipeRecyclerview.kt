/*
 * Turns each row of the list into a swipe-to-reveal item: an ItemTouchHelper built in init drives
 * SwipeCallback, which moves a row's content and menu children by hand while a finger drags, then
 * snaps the row to open or closed when the swipe ends. The snapped offsets are stored as
 * SwipeItemState objects on the SwipeEventAdapter, which keeps the row that is currently open and,
 * for one pass, a previously open row that must be redrawn. Every view holder must be a
 * SwipeViewHolder and the adapter a SwipeEventAdapter, or the casts throw ClassCastException.
 */
package com.rallevex.lovedays.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.lovedays.adapter.SwipeEventAdapter
import com.rallevex.lovedays.holder.SwipeViewHolder
import com.rallevex.lovedays.model.SwipeItemState
import kotlin.math.abs

class SwipeRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // With its default arguments the callback allows no dragging and accepts swipes both to
        // the left and to the right.
        val touchHelper = ItemTouchHelper(SwipeCallback())
        touchHelper.attachToRecyclerView(this)
    }

    inner class SwipeCallback(
        dragDirs: Int = 0,
        swipeDirs: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // Returning false means drag events never reorder items.
            return false
        }

        override fun getSwipeThreshold(viewHolder: ViewHolder): Float {
            val onContentViewHolder = viewHolder as SwipeViewHolder
            val menuView: LinearLayout = onContentViewHolder.binding.menu
            val contentView: ViewGroup = onContentViewHolder.binding.content
            // The threshold is the menu width as a fraction of the row, so with a 200 px menu and
            // an 800 px content view, a quarter of the row's width counts as a swipe.
            return menuView.getWidth() / contentView.getWidth().toFloat()
        }

        /**
         * 计算滑动距离，主要是计算 content 和 menu 的滑动距离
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
            // Only swipe gestures are handled, and super is never called, so the row's itemView
            // itself is not moved; only the content and menu children are translated.
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                return
            }
            val onContentViewHolder = viewHolder as SwipeViewHolder
            val originDX = dX
            // A rightward drag is only allowed on a row whose stored content offset is not zero,
            // that is, a row that is already open.
            if (dX > 0 && onContentViewHolder.state.contentTranslationX == 0f) {
                // 这里不进行拦截的话，在左滑某个 item 时，向右滑动另外一个 item 也会出现菜单项
                return
            }
            var dX = dX
            val menuView: LinearLayout = onContentViewHolder.binding.menu
            if (abs(dX) > menuView.width) {
                // 如果滑动的距离太大，那么就让 content 最多只能滑动 menu 的宽度
                dX = menuView.width.toFloat()
                // The clamp drops the sign, so it is put back for leftward drags; for example, a
                // 200 px menu with dX -350 becomes -200.
                if (originDX < 0) {
                    dX = -dX
                }
            }
            // Offsets build on the state held by the holder; with a stored content offset of 0 and
            // a menu offset of 200, dX -200 gives content -200 and menu 0.
            var contentTranslationX = onContentViewHolder.state.contentTranslationX
            var menuTranslationX = onContentViewHolder.state.menuTranslationX
            // 计算 content
            contentTranslationX += dX // 滑动的真实距离
            // 这里和下面的 menu 不一样，当 content X 滑动的距离超过 menu 的宽度时就把 contentTranslationX 设置成正负 menu 的宽度
            if (abs(contentTranslationX) > menuView.width) {
                contentTranslationX = if (contentTranslationX > 0) menuView.width.toFloat() else -menuView.width.toFloat()
            }

            // 计算 menu
            menuTranslationX += dX
            // 这里，当 menu X 小于 0 的时候就固定为 0，相当于固定到正好的位置
            if (menuTranslationX < 0) {
                menuTranslationX = 0f
            }
            // A menu that is not pushed fully to its right is made visible so the revealed area
            // shows it.
            if (menuTranslationX < menuView.width) {
                if (menuView.visibility == View.INVISIBLE) {
                    menuView.visibility = View.VISIBLE
                }
            }
            val contentView: ViewGroup = onContentViewHolder.binding.content
            contentView.translationX = contentTranslationX.toFloat()
            menuView.translationX = menuTranslationX.toFloat()
        }

        /**
         * 计算最终的位移
         *
         * swipeFlags 在初始化的时候设置为 ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
         */
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            val adapter = this@SwipeRecyclerview.adapter as SwipeEventAdapter
            val onContentViewHolder = viewHolder as SwipeViewHolder
            val onContentItemState = SwipeItemState()
            onContentItemState.contentTranslationX =
                onContentViewHolder.binding.content.translationX
            onContentItemState.menuTranslationX = onContentViewHolder.binding.menu.translationX
            // The snapped state is built from the views' current translations, not from the
            // holder's stored state.
            onContentItemState.position = onContentViewHolder.adapterPosition
            val contentTranslationX = onContentItemState.contentTranslationX
            val menuView: LinearLayout = onContentViewHolder.binding.menu
            // 上面的状态处理，下面进行具体的滑动
            // 无论是左滑还是右滑都要判断是否超过 menu 宽度的一半，有效就滑动到最大宽度，否则就回弹到初始状态
            // 先判断这种情况（正好是没有侧滑动作）
            if (contentTranslationX == 0f && contentTranslationX == -menuView.width.toFloat()) {
                // 如果不满足上面判断就判断是否满足有效滑动
            } else if (onContentItemState.contentTranslationX < -menuView.width / 2f) {
                // 这里，只有 onContentItemState.contentTranslationX 小于 0 的情况下才有可能小于负宽的一半
                // 满足上面的判断就把它滑动至负最大宽度
                onContentItemState.contentTranslationX = -menuView.width.toFloat()
                onContentItemState.menuTranslationX = 0f
            } else {
                // 不满足有效滑动就恢复到初始状态
                onContentItemState.contentTranslationX = 0f
                onContentItemState.menuTranslationX = menuView.width.toFloat()
            }
            //////////////////////////////////////下面向外暴露状态///////////////////////////////////////

            // 首次到达这里时，会有为空的情况，所以要判空否则会出现空指针异常
            val currentState = adapter.currentState
            // previousState is cleared on every swipe, so it only ever names a row that needs
            // closing for this one refresh.
            adapter.previousState = null

            // 滑动后回到初始状态
            if (onContentItemState.contentTranslationX == 0f) {
                if (currentState != null) {
                    if (currentState.contentTranslationX == 0f) {
                        adapter.currentState = null
                    } else {
                        // When this row closes, currentState is replaced only if it belongs to
                        // this row; another row that is open stays recorded.
                        if (currentState.position == onContentItemState.position) {
                            // 这个请求滑动的 item 和已滑动的 item 是同一个
                            adapter.currentState = onContentItemState
                        }
                    }
                }
            } else {
                // 这里表示有有效滑动了
                if (currentState == null) {
                    adapter.currentState = onContentItemState
                } else {
                    if (currentState.contentTranslationX != 0f) {
                        if (currentState.position != onContentItemState.position) {
                            // Opening a second row while another is open moves the old one to
                            // previousState so that it is redrawn.
                            adapter.previousState = currentState
                        }
                    }
                    adapter.currentState = onContentItemState
                }
            }

            // 根据状态刷新数据
            val previousState = adapter.previousState
            if (previousState != null) {
                // Redraws the row that was open before, which was swapped out of currentState.
                adapter.notifyItemChanged(previousState.position)
            }
            val updatedState = adapter.currentState
            if (updatedState != null && updatedState.position == onContentItemState.position) {
                adapter.notifyItemChanged(updatedState.position)
            } else {
                // When currentState belongs to a different row, or is null, the adapter is flagged
                // through needsRefresh and this row is still redrawn.
                adapter.needsRefresh = true
                adapter.notifyItemChanged(onContentItemState.position)
            }
        }
    }
}
