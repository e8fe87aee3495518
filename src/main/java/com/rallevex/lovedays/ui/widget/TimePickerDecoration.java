/*
 * Item decoration that draws nothing: its only work in onDraw is checking whether the list uses a
 * TimePickerLayoutManager, and any other layout manager leaves the canvas untouched.
 */
package com.rallevex.lovedays.ui.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TimePickerDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof TimePickerLayoutManager) {
            // Always fails with a NullPointerException for this layout manager
            throw null;
        }
    }
}
