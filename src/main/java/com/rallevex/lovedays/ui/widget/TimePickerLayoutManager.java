/*
 * Lays out a vertical wheel of equally sized items that wraps around endlessly and shows three at
 * a time. The item whose center sits on the center of the padded height counts as selected.
 * onLayoutChildren measures adapter position 0 to get the item size, places items around the
 * selected position, and then runs any scroll that was requested before the first layout.
 * scrollVerticallyBy rebuilds the children from the first or last child on every scroll step,
 * scales and fades each one by its distance from the center, and reports newly centered items to
 * the listener. When scrolling stops, onScrollStateChanged snaps the nearest child onto the
 * center.
 */
package com.rallevex.lovedays.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import picker.PickerListener;

public final class TimePickerLayoutManager extends RecyclerView.LayoutManager {
    /**
     * 1 is not the END value (8388613), so every child is placed against the start padding.
     */
    public final int gravity = 1;
    /**
     * Set at the end of the first full layout; until then smoothScrollToPosition only records
     * pendingPosition.
     */
    public boolean laidOut;
    /**
     * With orientation fixed at 1 (vertical), the orientation == 0 branches never run and
     * getItemSize always returns itemHeight.
     */
    public final int orientation = 1;
    /**
     * With 3, onLayoutChildren places one item on each side of the center; scrollVerticallyBy
     * builds up to visibleCount + 2 slots downward or visibleCount + 1 upward.
     */
    public final int visibleCount = 3;
    public PickerListener listener;
    /**
     * -1 means nothing is selected yet; onLayoutChildren then centers position 0 through Math.max.
     */
    public int selectedPosition = -1;
    /**
     * -1 means no scroll target is waiting for the first layout.
     */
    public int pendingPosition = -1;
    /**
     * Both sizes come from measuring adapter position 0 on each layout, and every slot is spaced
     * by them whatever the other items measure.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Captured in onAttachedToWindow; while it is null, the snap and pending scrolls are skipped.
     */
    public RecyclerView recyclerView;

    /**
     * Scale drops linearly with the distance between the view's center and half the available
     * size, relative to that half, and is clamped to 0.7..1. Example with 300 available: center
     * 150 gives 1, center 100 gives 1 - 50/150 ≈ 0.67, clamped to 0.7.
     */
    public final float computeScale(View view) {
        int n = (view.getTop() + view.getBottom()) / 2;
        return Math.max(0.7f, Math.min(1.0f, (1.0f - (float) Math.abs(this.getAvailableSize() / 2 - n) * 1.0f / (float) (this.getAvailableSize() / 2))));
    }

    /**
     * Length along the scroll axis minus padding; for this vertical wheel that is the padded
     * height.
     */
    public final int getAvailableSize() {
        return this.orientation == 0 ? this.getWidth() - this.getPaddingStart() - this.getPaddingEnd() : this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }

    public final int getItemSize() {
        return this.orientation == 0 ? this.itemWidth : this.itemHeight;
    }

    public final void applyTransform(View view) {
        view.setScaleX(this.computeScale(view));
        view.setScaleY(this.computeScale(view));
        int n = (view.getTop() + view.getBottom()) / 2;
        // Alpha fades faster than scale. With itemHeight 100, a view 100 px from center gets 1 -
        // 500/600 ≈ 0.17, and 120 px or more gives 0 after the clamp.
        float f = (1.0f - (float) Math.abs(this.getAvailableSize() / 2 - n) * 5.0f / (float) (this.itemHeight * 6));
        view.setAlpha(Math.max(0.0f, Math.min(1.0f, f)));
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
        return new RecyclerView.LayoutParams(-1, -2);
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        // Auto-measure lets RecyclerView size itself from this layout when it wraps its content.
        return true;
    }

    @Override
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state2) {
        // The pre-layout pass is skipped, so no predictive item animations are set up here.
        if (state2.isPreLayout()) {
            return;
        }
        // Needs a non-empty adapter, because position 0 is fetched only to learn the item size
        // before anything is placed.
        View view = recycler.getViewForPosition(0);
        this.measureChildWithMargins(view, 0, 0);
        this.itemWidth = this.getDecoratedMeasuredWidth(view);
        this.itemHeight = this.getDecoratedMeasuredHeight(view);
        // All current children go to scrap, so every layout rebuilds the three slots from scratch.
        this.detachAndScrapAttachedViews(recycler);
        // n is the center of the top slot. Example: available 300 and item 100 give 150 - 150 + 50
        // = 50, so the centers are 50, 150 and 250.
        int n = this.getAvailableSize() / 2 - this.getItemSize() * this.visibleCount / 2 + this.getItemSize() / 2;
        int n2 = this.visibleCount / 2;
        // Lay out the visible items around the center, wrapping adapter positions
        for (int n3 = -n2; n3 <= n2; ++n3) {
            int n4;
            // Positions wrap in both directions. With selected 0 and 5 items, offset -1 gives -1 %
            // 5 = -1, corrected to 4, so the rows show 4, 0 and 1.
            int n5 = (n3 + Math.max(this.selectedPosition, 0)) % this.getItemCount();
            int n6 = n5 < 0 ? n5 + this.getItemCount() : n5;
            View view2 = recycler.getViewForPosition(n6);
            this.measureChildWithMargins(view2, 0, 0);
            int n7 = this.getDecoratedMeasuredWidth(view2);
            int n8 = this.getDecoratedMeasuredHeight(view2);
            this.addView(view2);
            if (this.orientation == 0) {
                n4 = n7 / 2;
                this.layoutDecoratedWithMargins(view2, n - n4, this.getPaddingTop(), n + n4, this.getHeight() - this.getPaddingBottom());
            } else {
                // 8388613 and 8388611 are Gravity.END and Gravity.START. Any gravity other than
                // END lays a child out at the start.
                if (this.gravity == 8388613) {
                    n4 = this.getWidth() - this.getPaddingEnd() - this.itemWidth;
                    int n9 = n8 / 2;
                    this.layoutDecoratedWithMargins(view2, n4, n - n9, this.getWidth() - this.getPaddingEnd(), n + n9);
                } else {
                    n4 = this.getPaddingStart();
                    int n10 = n8 / 2;
                    this.layoutDecoratedWithMargins(view2, this.getPaddingStart(), n - n10, n4 + this.itemWidth, n + n10);
                }
                // top + bottom equal to the available size means the child's center is exactly on
                // half of it; selection is updated here without notifying the listener.
                if (view2.getTop() + view2.getBottom() == this.getAvailableSize()) {
                    this.selectedPosition = this.getPosition(view2);
                }
            }
            this.applyTransform(view2);
            // Moves to the next slot center one item size further down.
            n += this.getItemSize();
        }
        this.laidOut = true;
        // The pending target is run now that laidOut is true, and it is cleared afterwards even
        // when recyclerView is null.
        if (this.pendingPosition != -1) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                this.smoothScrollToPosition(recyclerView, state2, this.pendingPosition);
            }
        }
        this.pendingPosition = -1;
    }

    @Override
    public final void onScrollStateChanged(int n) {
        super.onScrollStateChanged(n);
        // 0 is SCROLL_STATE_IDLE, so snapping starts only once a drag or fling has fully stopped.
        if (n == 0) {
            Pair pair;
            if (this.getChildCount() == 0) {
                pair = new Pair<Integer, Integer>(0, 0);
            } else {
                // Snap the child closest to the center onto the center
                int n2 = this.getAvailableSize() / 2;
                int n3 = 0;
                int n4 = Integer.MAX_VALUE;
                int n5 = this.getChildCount();
                for (int i = 0; i < n5; ++i) {
                    View view = this.getChildAt(i);
                    int n6 = view.getTop();
                    int n7 = (view.getBottom() + n6) / 2;
                    // A strict comparison keeps the earlier child when two are equally close. n3
                    // is positive when that child is below center: half 150 and center 180 give a
                    // 30 px scroll that lifts it onto center.
                    if (n4 <= Math.abs(n2 - n7)) continue;
                    n4 = Math.abs(n2 - n7);
                    n3 = n7 - n2;
                }
                pair = new Pair<Integer, Integer>(0, n3);
            }
            int n8 = ((Number) pair.getFirst()).intValue();
            int n9 = ((Number) pair.getSecond()).intValue();
            // When the nearest child is already centered, no scroll starts, which ends the
            // idle-snap-idle cycle.
            if (n8 != 0 || n9 != 0) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.smoothScrollBy(n8, n9);
                }
            }
        }
    }

    @Override
    public final int scrollVerticallyBy(int n, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The first and last children are taken as anchors before any view is recycled below.
        View view = this.getChildAt(0);
        View view2 = this.getChildAt(this.getChildCount() - 1);
        // Recycles children that this shift pushes wholly past the top padding (dy > 0) or the
        // bottom edge (dy < 0).
        for (int i = this.getChildCount() - 1; -1 < i; --i) {
            View view3 = this.getChildAt(i);
            if (n > 0) {
                if (this.getDecoratedBottom(view3) - n >= this.getPaddingTop()) continue;
                this.removeAndRecycleView(view3, recycler);
                continue;
            }
            if (n >= 0) continue;
            if (this.getDecoratedTop(view3) - n <= this.getHeight() - this.getPaddingBottom()) continue;
            this.removeAndRecycleView(view3, recycler);
        }
        // The surviving children are scrapped too and laid out again from the anchor at their new
        // offsets.
        this.detachAndScrapAttachedViews(recycler);
        int n2 = this.gravity;
        int n3 = this.visibleCount;
        if (n >= 0) {
            int n4 = view.getBottom();
            int n5 = this.getPosition(view);
            // Large steps skip whole items. With itemSize 100 and dy 250, the anchor moves 2
            // positions on and 200 px down.
            if (view2.getBottom() + n > this.getPaddingTop()) {
                int n6 = Math.abs(n) / this.getItemSize();
                n5 += n6;
                n4 += this.getItemSize() * n6;
            }
            // Fills visibleCount + 2 = 5 slots downward from the anchor position, wrapping each
            // one modulo the item count.
            int end = n3 + n5 + 2;
            while (n5 < end) {
                int n7 = n5 % this.getItemCount();
                if (n7 < 0) {
                    n7 += this.getItemCount();
                }
                // n8 is the slot's bottom after the shift. Example: anchor bottom 100 and dy 30
                // give a slot from -30 to 70; the next is 70 to 170, centered at 120.
                int n8 = n4 - n;
                if (n8 > this.getPaddingTop()) {
                    int n9;
                    View view4 = recycler.getViewForPosition(n7);
                    this.addView(view4);
                    this.measureChildWithMargins(view4, 0, 0);
                    if (n2 == 8388613) {
                        n9 = this.getWidth() - this.getPaddingEnd() - this.itemWidth;
                        this.layoutDecoratedWithMargins(view4, n9, n4 - this.getItemSize() - n, this.getWidth() - this.getPaddingEnd(), n8);
                    } else {
                        n9 = this.getPaddingStart();
                        this.layoutDecoratedWithMargins(view4, n9, n4 - this.getItemSize() - n, n9 + this.itemWidth, n8);
                    }
                    // The listener fires only when a child's center lands exactly on half the
                    // available size and its position differs from the stored one, so each
                    // centering is reported once.
                    if (n7 != this.selectedPosition && (view4.getTop() + view4.getBottom()) / 2 == this.getAvailableSize() / 2) {
                        this.selectedPosition = n7;
                        PickerListener pickerListener = this.listener;
                        if (pickerListener != null) {
                            Function2 onItemSelected = pickerListener.onItemSelected;
                            if (onItemSelected != null) {
                                onItemSelected.invoke(view4, n7);
                            }
                        }
                    }
                    this.applyTransform(view4);
                }
                n4 += this.getItemSize();
                ++n5;
            }
        } else {
            // Scrolling up anchors on the last child's top and walks positions backward from it.
            int n11 = view2.getTop();
            int n12 = this.getPosition(view2);
            // Same whole-item skip as the downward case, moving the anchor back by |dy| / itemSize
            // positions.
            if (view.getTop() + n < this.getHeight() - this.getPaddingBottom()) {
                int n13 = Math.abs(n) / this.getItemSize();
                n12 -= n13;
                n11 -= this.getItemSize() * n13;
            }
            // The loop covers the anchor down to anchor - visibleCount, four slots in all.
            int n14 = n12 - n3;
            if (n14 <= n12) {
                while (true) {
                    int n15;
                    int n16 = n12 % this.getItemCount();
                    if (n16 < 0) {
                        n16 += this.getItemCount();
                    }
                    int n17 = n11 - n;
                    if (n17 < this.getHeight() - this.getPaddingBottom()) {
                        View view5 = recycler.getViewForPosition(n16);
                        // Inserting at index 0 keeps children ordered top to bottom, so
                        // getChildAt(0) is the topmost on the next scroll.
                        this.addView(view5, 0);
                        this.measureChildWithMargins(view5, 0, 0);
                        if (n2 == 8388613) {
                            n15 = this.getWidth() - this.getPaddingEnd() - this.itemWidth;
                            this.layoutDecoratedWithMargins(view5, n15, n11 - n, this.getWidth() - this.getPaddingEnd(), n11 + this.getItemSize() - n);
                        } else {
                            n15 = this.getPaddingStart();
                            this.layoutDecoratedWithMargins(view5, n15, n11 - n, n15 + this.itemWidth, n11 + this.getItemSize() - n);
                        }
                        if (n16 != this.selectedPosition && (view5.getTop() + view5.getBottom()) / 2 == this.getAvailableSize() / 2) {
                            this.selectedPosition = n16;
                            PickerListener pickerListener = this.listener;
                            if (pickerListener != null) {
                                Function2 onItemSelected = pickerListener.onItemSelected;
                                if (onItemSelected != null) {
                                    onItemSelected.invoke(view5, n16);
                                }
                            }
                        }
                        this.applyTransform(view5);
                    }
                    n11 -= this.getItemSize();
                    if (n12 == n14) {
                        break;
                    }
                    --n12;
                }
            }
        }
        // The whole dy is always consumed; there is no end to stop at because positions wrap.
        return n;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state2, int n) {
        Pair pair = null;

        // A request for the current selection does nothing, not even store a pending target.
        if (n == this.selectedPosition) {
            return;
        }

        // Remember the target until the first layout has happened
        if (!this.laidOut) {
            this.pendingPosition = n;
            return;
        }

        if (this.getChildCount() != 0) {
            int n2 = this.getChildCount();
            for (int i = 0; i < n2; ++i) {
                View view = this.getChildAt(i);
                int n3 = this.getPosition(view);
                if (n3 != this.selectedPosition) continue;
                // The distance is counted from the selected child in whole items. Example:
                // selected 2, target 5 and itemSize 100 give a 300 px downward scroll.
                int n4 = this.getItemSize() * (n - n3);
                pair = new Pair<Integer, Integer>(0, n4);
                break;
            }
            // If no child holds the selected position, the offset falls back to 0.
            if (pair == null) {
                pair = new Pair<Integer, Integer>(0, 0);
            }
        } else {
            pair = new Pair<Integer, Integer>(0, 0);
        }

        int n5 = ((Number) pair.getFirst()).intValue();
        int n6 = ((Number) pair.getSecond()).intValue();
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(n5, n6);
        }
    }

    @Override
    public final boolean canScrollHorizontally() {
        // Scrolling happens only on the vertical axis, matching the fixed orientation.
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

}
