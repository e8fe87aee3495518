/*
 * Animates a zoom frame by frame on the view's handler, reposting itself until the duration has
 * passed. If the final scale fell below the minimum, it then animates back to the minimum around
 * the view's center and updates the layout.
 */
package app.zoom;

import android.graphics.PointF;

public final class EaseInOutZoomRunnable implements Runnable {
    public final float centerX;
    public final float centerY;
    public final float delta;
    public final float durationMs;
    public final float oldScale;
    public final long startTime;
    public final ImageViewBase view;

    /**
     * The arguments are, in order: the duration in ms, the start time in epoch ms, the total scale
     * change, the starting scale, and the focus point.
     */
    public EaseInOutZoomRunnable(ImageViewBase imageViewBase, float f, long j, float f2, float f3, float f4, float f5) {
        this.view = imageViewBase;
        this.durationMs = f;
        this.startTime = j;
        this.delta = f2;
        this.oldScale = f3;
        this.centerX = f4;
        this.centerY = f5;
    }

    @Override // java.lang.Runnable
    public void run() {
        long now = System.currentTimeMillis();
        float currentMs = (float) Math.min(this.durationMs, now - this.startTime);
        // cubic ease-in-out of the scale delta
        double t = currentMs / (this.durationMs / 2.0d);
        // Each frame zooms from oldScale rather than from the previous frame, so late frames don't
        // accumulate error. For example, with a duration of 300 and a delta of 1: at 75 ms t is
        // 0.5, giving 0.0625; at 150 ms t is 1, giving 0.5; at 300 ms t is 2, giving the full 1.
        double halfDelta = ((double) this.delta) / 2.0d;
        double increment;
        if (t < 1.0d) {
            increment = halfDelta * t * t * t + 0.0d;
        } else {
            double shifted = t - 2.0d;
            increment = (shifted * shifted * shifted + 2.0d) * halfDelta + 0.0d;
        }
        float incrementScale = (float) increment;
        this.view.zoomTo(this.oldScale + incrementScale, this.centerX, this.centerY);
        if (currentMs < this.durationMs) {
            this.view.handler.post(this);
            return;
        }
        if (this.view.getScale() < this.view.getMinScale()) {
            float minScale = this.view.getMinScale();
            PointF center = this.view.getCenter();
            this.view.zoomToAnimated(minScale, center.x, center.y, 50.0f);
        }
        this.view.updateLayout();
    }
}
