/*
 * Lays out a one-row picker that scrolls only sideways: every item gets the width measured from
 * item 0, and item 0 starts centred. onLayoutChildren stores each position's rectangle, in
 * unscrolled coordinates, in itemRects. scrollHorizontallyBy clamps the scroll so the first and
 * last items can just reach the centre, then rebuilds the visible children from those rectangles.
 * layoutItem scales and fades each child by its distance from the centre and reports selection
 * changes to the listener. When scrolling goes idle, the nearest child is smooth-scrolled to the
 * centre.
 */
package com.rallevex.lovedays.ui.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import picker.PickerListener;

public final class PickerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private static final float MIN_SCALE = 0.7f;
    public int itemWidth;
    public boolean laidOut;
    public PickerListener listener;
    public RecyclerView recyclerView;
    /**
     * Pixels scrolled from the starting layout; a child's screen x is its stored rect minus this
     * value.
     */
    public int scrollOffset;
    public int totalWidth;
    public int visibleItemCount;
    /**
     * -1 means no scroll is waiting for the first layout.
     */
    public int pendingPosition = -1;
    /**
     * Keyed by adapter position and rebuilt on every full layout.
     */
    public final SparseArray itemRects = new SparseArray();
    /**
     * Position within half an item of the centre, last reported through onSelected.
     */
    public int selectedPosition = -1;
    /**
     * Position last laid exactly on the centre; it stays -1 until a scroll lays an item there,
     * since the first layout never calls layoutItem.
     */
    public int centeredPosition = -1;

    @NonNull
    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Width wraps the item, height fills the list.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onAttachedToWindow(@NonNull RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // Kept for the snap and pending scrolls, which are skipped while this is null.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Pre-layout passes are skipped, so no predictive layout is done.
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);

        // Only position 0 is measured for width; items of other widths still get slots of this
        // size.
        View sampleView = recycler.getViewForPosition(0);
        measureChildWithMargins(sampleView, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(sampleView);
        int itemHeight = getDecoratedMeasuredHeight(sampleView);
        // Example: 1000 px available and 200 px items give 7, the cap on children laid out per
        // scroll.
        visibleItemCount = (getAvailableWidth() / itemWidth) + 2;

        // Every full layout resets the scroll, so item 0 is back at the centre.
        scrollOffset = 0;
        itemRects.clear();
        // The first item starts centred in the available width
        int left = getAvailableWidth() / 2 - (itemWidth / 2);
        for (int i = 0, count = getItemCount(); i < count; i++) {
            Rect rect = new Rect(left, getPaddingTop(), itemWidth + left, getHeight() - getPaddingBottom());
            itemRects.put(i, rect);
            left += itemWidth;
        }
        // Example with those sizes and 10 items: left starts at 400 and ends at 2400, which
        // becomes totalWidth.
        totalWidth = Math.max(left, getWidth() - getPaddingStart() - getPaddingEnd());

        int start = getAvailableWidth() / 2;
        // The loop bound is inclusive, so up to visibleItemCount plus one children are added.
        for (int i = 0, count = Math.min(visibleItemCount, state.getItemCount() - 1); i <= count; i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            addView(view);
            layoutDecoratedWithMargins(view, start - (width / 2), getPaddingTop(), start + (width / 2), getHeight() - getPaddingBottom());
            applyItemStyle(view);
            start += itemWidth;
        }
        laidOut = true;
        // A scroll requested before the first layout is replayed here.
        if (pendingPosition != -1 && recyclerView != null) {
            smoothScrollToPosition(recyclerView, state, pendingPosition);
        }
        pendingPosition = -1;
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Snap the child closest to the centre into place
            Pair centerOffset;
            if (getChildCount() == 0) {
                centerOffset = new Pair(0, 0);
            } else {
                int minDistance = Integer.MAX_VALUE;
                int offset = 0;
                int location = getAvailableWidth() / 2;
                for (int i = 0, count = getChildCount(); i < count; i++) {
                    View child = getChildAt(i);
                    Rect rect = (Rect) itemRects.get(getPosition(child));
                    // Centre of this child in screen terms, measured within the available width.
                    int currentOffset = rect.centerX() - scrollOffset;
                    int distance = location - currentOffset;
                    if (minDistance > Math.abs(distance)) {
                        minDistance = Math.abs(distance);
                        // Example: a child centred at 560 with the centre at 500 gives 60, and
                        // scrolling right by 60 brings it to the centre; on equal distances the
                        // earlier child wins because the test is strict.
                        offset = currentOffset - location;
                    }
                }
                centerOffset = new Pair(offset, 0);
            }
            int dx = ((Number) centerOffset.getFirst()).intValue();
            int dy = ((Number) centerOffset.getSecond()).intValue();
            if (dx != 0 || dy != 0) {
                if (recyclerView != null) recyclerView.smoothScrollBy(dx, dy);
            }
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int right = scrollOffset + dx;
        // Scrolling left is capped at offset 0, where item 0 is centred.
        if (right < 0) {
            dx = -scrollOffset;
        } else if (right > totalWidth - getAvailableWidth() + (getAvailableWidth() - itemWidth) / 2) {
            dx = totalWidth - getAvailableWidth() - scrollOffset + (getAvailableWidth() - itemWidth) / 2;
        }

        // Walks backwards so removing a child does not shift the indices still to visit.
        for (int j = getChildCount() - 1; j > -1; j--) {
            View child = getChildAt(j);
            if (dx > 0) {
                if (getDecoratedRight(child) - dx < 0) {
                    removeAndRecycleView(child, recycler);
                }
            } else if (dx < 0) {
                if (getDecoratedLeft(child) - dx > getWidth() - getPaddingEnd()) {
                    removeAndRecycleView(child, recycler);
                }
            }
        }

        scrollOffset += dx;
        Rect visibleRect = new Rect(getPaddingStart() + scrollOffset, getPaddingTop(),
                getWidth() - getPaddingEnd() + scrollOffset, getHeight() - getPaddingBottom());

        // The first and last children are read before all views are detached, so the relayout
        // knows where to start.
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            View lastChild = getChildAt(getChildCount() - 1);
            detachAndScrapAttachedViews(recycler);

            int count = 0;
            // Forward scrolls rebuild from the first child's position upward, backward scrolls
            // from the last child's position downward; either way at most visibleItemCount
            // intersecting items are laid out.
            if (dx >= 0) {
                for (int i = getPosition(firstChild), count1 = getItemCount(); i < count1; i++) {
                    Rect rect = (Rect) itemRects.get(i);
                    if (Rect.intersects(visibleRect, rect)) {
                        layoutItem(recycler, i, rect, false);
                        count++;
                    }
                    if (count >= visibleItemCount) break;
                }
            } else {
                for (int i = getPosition(lastChild); i > -1; i--) {
                    Rect rect = (Rect) itemRects.get(i);
                    if (Rect.intersects(visibleRect, rect)) {
                        layoutItem(recycler, i, rect, true);
                        count++;
                    }
                    if (count >= visibleItemCount) break;
                }
            }
        }
        // Returns the distance actually used, which is smaller than requested at either end.
        return dx;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A request for the position already centred does nothing.
        if (position != centeredPosition) {
            if (!laidOut) {
                // Scroll once the first layout has been done
                pendingPosition = position;
            } else {
                // Stays 0,0 if no reference child is found, giving a zero-length scroll.
                Pair targetOffset = new Pair(0, 0);
                if (getChildCount() != 0) {
                    for (int i = 0, count = getChildCount(); i < count; i++) {
                        View itemView = getChildAt(i);
                        int adapterPosition = getPosition(itemView);
                        // The reference is the centred child or, before any child has been
                        // reported centred, the child whose centre sits exactly at the middle.
                        if (adapterPosition == centeredPosition && centeredPosition != -1) {
                            // Example: centred position 3, target 7 and 200 px items give 800 px;
                            // the scroll then runs through scrollHorizontallyBy and is clamped
                            // there.
                            targetOffset = new Pair((position - adapterPosition) * itemWidth, 0);
                            break;
                        } else if (centeredPosition == -1 && ((Rect) itemRects.get(adapterPosition)).centerX() - scrollOffset == getAvailableWidth() / 2) {
                            targetOffset = new Pair((position - adapterPosition) * itemWidth, 0);
                            break;
                        }
                    }
                }
                int dx = ((Number) targetOffset.getFirst()).intValue();
                int dy = ((Number) targetOffset.getSecond()).intValue();
                if (recyclerView != null) recyclerView.smoothScrollBy(dx, dy);
            }
        }
    }

    @Nullable
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // With no children there is no reference position, so no direction is given.
        if (getChildCount() == 0) return null;
        View firstChild = getChildAt(0);
        int firstChildPosition = getPosition(firstChild);
        int direction = targetPosition < firstChildPosition ? 1 : -1;
        return new PointF(direction, 0);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns 0 so no vertical scroll is ever consumed.
        return 0;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }

    public final float getItemScale(View view) {
        int adapterPosition = getPosition(view);
        Rect rect = (Rect) itemRects.get(adapterPosition);
        int offset = rect.centerX() - scrollOffset;
        // Scale falls linearly from 1 at the centre to 0 at half the available width away, and is
        // floored at MIN_SCALE. Example with 1000 px available: 100 px from the centre gives 0.8,
        // and 300 px gives 0.6, which is raised to 0.7.
        return Math.max(MIN_SCALE, Math.min(1f, 1 - Math.abs(getAvailableWidth() / 2 - offset) * 1f / (getAvailableWidth() / 2)));
    }

    public final void applyItemStyle(View view) {
        float itemScale = getItemScale(view);
        view.setScaleX(itemScale);
        view.setScaleY(itemScale);
        int adapterPosition = getPosition(view);
        Rect rect = (Rect) itemRects.get(adapterPosition);
        int offset = rect.centerX() - scrollOffset;
        // Alpha reaches 0 at six item widths from the centre: with 200 px items, a child 600 px
        // away gets 0.5.
        view.setAlpha(Math.max(0f, Math.min(1f, 1 - Math.abs(getAvailableWidth() / 2 - offset) * 1f / (itemWidth * 6))));
    }

    public final void layoutItem(RecyclerView.Recycler recycler, int position, Rect rect, boolean isPrevious) {
        View view = recycler.getViewForPosition(position);
        if (isPrevious) {
            // Index 0 for earlier positions keeps children in adapter order when the backward
            // scroll adds them in descending order.
            addView(view, 0);
        } else {
            addView(view);
        }

        measureChildWithMargins(view, 0, 0);
        layoutDecoratedWithMargins(view, rect.left - scrollOffset, rect.top,
                rect.right - scrollOffset, rect.bottom);
        applyItemStyle(view);

        int centerLocation = getAvailableWidth() / 2;
        int sideLocation = itemWidth / 2;
        int currentOffset = rect.centerX() - scrollOffset;

        // More than half an item from the centre counts as deselected; selectedPosition itself is
        // not cleared here.
        if (position == selectedPosition && Math.abs(currentOffset - centerLocation) > sideLocation) {
            if (listener != null) {
                Function1 onDeselected = listener.onDeselected;
                if (onDeselected != null) {
                    onDeselected.invoke(view);
                }
            }
        }

        // The test is strictly less than half an item, so a child exactly half an item off neither
        // selects nor deselects.
        if (position != selectedPosition && Math.abs(currentOffset - centerLocation) < sideLocation) {
            selectedPosition = position;

            if (listener != null) {
                Function1 onSelected = listener.onSelected;
                if (onSelected != null) {
                    onSelected.invoke(view);
                }
            }
        }
        // Centred requires an exact pixel match, which the idle snap aims for.
        if (position != centeredPosition && currentOffset == centerLocation) {
            centeredPosition = position;

            if (listener != null) {
                Function2 onCentered = listener.onCentered;
                if (onCentered != null) {
                    onCentered.invoke(view, position);
                }
            }
        }
    }

    public final int getAvailableWidth() {
        // Width between the start and end padding; all centring uses half of this.
        return getWidth() - getPaddingStart() - getPaddingEnd();
    }
}
