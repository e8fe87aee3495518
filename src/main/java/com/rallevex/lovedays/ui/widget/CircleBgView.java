/*
 * Custom view that paints a white circle filling its smaller dimension, then draws the drawable
 * handed to setBackground over the whole view. A bitmap drawable is drawn by stretching the full
 * bitmap into the view bounds with the circle's paint, and a drawing failure is reported once to
 * the crash SDK. Any other drawable is sized to the view and draws itself.
 */
package com.rallevex.lovedays.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.umeng.umcrash.UMCrash;

public final class CircleBgView extends View {
    public final Paint circlePaint;
    public Drawable backgroundDrawable;
    public final Rect srcRect;
    public final Rect dstRect;
    /**
     * Becomes true after the first failed bitmap draw.
     */
    public boolean errorLogged;

    public CircleBgView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Paint p = new Paint();
        p.setColor(0xffffffff);
        this.circlePaint = p;
        this.srcRect = new Rect();
        this.dstRect = new Rect();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so a 101 by 60 view gets centre
        // 50,30 and radius 30.
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        float radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Drawable bg = backgroundDrawable;
        if (bg != null) {
            Log.e("test", "draw background " + bg);
            if (bg instanceof BitmapDrawable) {
                // The left and top of both rects stay 0 from construction, so the whole bitmap
                // maps onto the whole view.
                Rect rectSrc = this.srcRect;
                rectSrc.right = ((BitmapDrawable) bg).getBitmap().getWidth();
                rectSrc.bottom = ((BitmapDrawable) bg).getBitmap().getHeight();
                Rect rectDst = this.dstRect;
                rectDst.right = getWidth();
                rectDst.bottom = getHeight();
                try {
                    canvas.drawBitmap(((BitmapDrawable) bg).getBitmap(), rectSrc, rectDst, circlePaint);
                } catch (Exception e) {
                    // Report the failure only once per view
                    if (!errorLogged) {
                        UMCrash.generateCustomLog(new Exception("CircleBgView rectSrc=" + rectSrc.right + "," + rectSrc.bottom + ", rectDst=" + rectDst.right + "," + rectDst.bottom + "\n" + e.getMessage(), e.getCause()), "CircleBgView");
                    }
                    errorLogged = true;
                }
                // Bitmap drawables stop here, so the bounds-based drawing below is skipped for
                // them.
                return;
            }
            bg.setBounds(0, 0, getWidth(), getHeight());
            bg.draw(canvas);
        }
    }

    @Override
    public void setBackground(Drawable bg) {
        // The drawable is kept here rather than passed to the superclass, so only onDraw paints
        // it; invalidate schedules that redraw.
        this.backgroundDrawable = bg;
        invalidate();
    }
}
