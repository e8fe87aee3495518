/*
 * Shades the view outside the crop window, outlines the window in view coordinates, and moves the
 * window by drag. A drag is turned back into image units by dividing by the matrix's x scale. The
 * ratio setters re-apply CropImageView's current fixed-ratio flag.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Android-Image-Cropper's overlay: dims the image outside the crop window, draws the
 * window's border, lets the user drag the window, and holds the aspect ratio that
 * {@link CropImageView#setFixedAspectRatio} locks the window to.
 */
public class CropOverlayView extends View {
    private final CropImageView cropImageView;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private float lastX;
    private float lastY;

    CropOverlayView(Context context, CropImageView cropImageView) {
        super(context);
        this.cropImageView = cropImageView;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0xB0000000);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    /** Width part of the ratio; must be above 0. */
    public void setAspectRatioX(int aspectRatioX) {
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        cropImageView.setFixedAspectRatio(cropImageView.isFixedAspectRatio());
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    /** Height part of the ratio; must be above 0. */
    public void setAspectRatioY(int aspectRatioY) {
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioY = aspectRatioY;
        cropImageView.setFixedAspectRatio(cropImageView.isFixedAspectRatio());
    }

    private RectF windowOnView() {
        RectF window = cropImageView.getCropWindow();
        Matrix matrix = cropImageView.getImageToViewMatrix();
        if (window == null || matrix == null) {
            return null;
        }
        RectF mapped = new RectF();
        matrix.mapRect(mapped, window);
        return mapped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = windowOnView();
        if (rect == null) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), rect.top, shadePaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shadePaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, shadePaint);
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix matrix = cropImageView.getImageToViewMatrix();
        if (matrix == null) {
            return false;
        }
        // A touch can only move the window. The library's overlay also lets the user resize it
        // from its edges and corners.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] scale = new float[9];
                matrix.getValues(scale);
                float factor = scale[Matrix.MSCALE_X] == 0 ? 1 : scale[Matrix.MSCALE_X];
                cropImageView.moveCropWindow((event.getX() - lastX) / factor, (event.getY() - lastY) / factor);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
