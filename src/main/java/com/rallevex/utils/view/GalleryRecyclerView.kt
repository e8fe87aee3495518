/*
 * Draws a horizontal gallery whose children shrink toward the edges: before each child is drawn,
 * its scale is set from its left edge, so a centered child draws at 1.0 and one just off either
 * side at 0.82. The nested layout manager lays items out horizontally and sends each smooth scroll
 * through CenterSmoothScroller. The nested decoration gives inner items negative side margins so
 * neighbours overlap, and gives the first and last items half the free width so they can reach the
 * center.
 */
package com.rallevex.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class GalleryRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * Smallest scale, reached where the scale formula's distance term falls to zero.
     */
    private val minScale = 0.82f

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val width = child.width - child.paddingLeft - child.paddingRight
        val unscaledRight = child.width + child.paddingLeft + child.paddingRight
        val unscaledWidth = width

        val height = child.height - child.paddingTop - child.paddingBottom
        val parentWidth = this.width

        if (parentWidth > child.width) {
            // Left edge a centered child would have; for a 1080 wide list and a 600 wide unpadded
            // child this is 240.
            val midScreen = (parentWidth - unscaledWidth) / 2
            val offset = abs(midScreen - child.left)
            val pivotCenterX: Float = (unscaledWidth / 2).toFloat()
            val pivotCenterY: Float = (height / 2).toFloat()

            val alpha = abs(1 - 0f * offset / midScreen)
            // Grows linearly on the left and shrinks linearly on the right, peaking at the
            // centered position; with the numbers above, left 240 gives 840 * 0.36 / 1680 + 0.82 =
            // 1.0 and left -600 gives 0.82.
            val scale = if (child.left <= midScreen) {
                ((child.left + unscaledRight) * (1.0f - minScale) * 2 / (parentWidth + unscaledWidth) + minScale)
            } else {
                ((parentWidth - child.left) * (1.0f - minScale) * 2 / (parentWidth + unscaledWidth) + minScale)
            }

            // The pivot is the content center, so scaling shrinks the child around its middle
            // instead of its top-left corner.
            with(child) {
                pivotX = pivotCenterX
                pivotY = pivotCenterY
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    class GalleryLayoutManager : LinearLayoutManager {
        constructor(context: Context?) : super(context, HORIZONTAL, false)

        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
                : super(context, attrs, defStyleAttr, defStyleRes)

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val scroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }

    }

    class HorizontalDecoration : RecyclerView.ItemDecoration() {
        val itemMargin = -24
        var tempMarginWidth = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)


            // Widths are zero before layout, so the half width is measured in a posted callback;
            // until it runs, the first and last items get a zero outer margin.
            if (tempMarginWidth <= 0) {
                view.post {
                    tempMarginWidth = (parent.width - view.width) / 2
                }
            }

            val layoutParams = (view.layoutParams as RecyclerView.LayoutParams)
            val itemCount = parent.adapter!!.itemCount

            // A single-item list matches position 0 only, so that item gets the outer margin on
            // its left side alone.
            when (position) {
                0 -> {
                    layoutParams.setMargins(tempMarginWidth, 0, itemMargin, 0)
                }
                itemCount - 1 -> {
                    layoutParams.setMargins(itemMargin, 0, tempMarginWidth, 0)
                }
                else -> {
                    layoutParams.setMargins(itemMargin, 0, itemMargin, 0)
                }
            }
            view.layoutParams = layoutParams
            super.getItemOffsets(outRect, view, parent, state)
        }

    }

}
