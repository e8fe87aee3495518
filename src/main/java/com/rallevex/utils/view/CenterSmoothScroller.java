/*
 * A smooth scroller that ends with the target view centered in the box, whatever snap preference
 * is passed.
 */
package com.rallevex.utils.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    // distance that centers the view inside the box
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0 to 1000 has center 500 and view 100 to 300 has center 200, so dt is 300.
        // Integer division can leave the view one pixel off center for odd sizes.
        int dt = (boxStart + (boxEnd - boxStart) / 2) -
                (viewStart + (viewEnd - viewStart) / 2);
        return dt;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Delegates unchanged, so the scroll speed matches the base scroller.
        return super.calculateSpeedPerPixel(displayMetrics);
    }



}
