/*
 * Pans the image by a total offset of targetX, targetY over a fixed 300 ms with a cubic ease-out,
 * doing one step per handler post. Each run moves by the difference between this frame's eased
 * offset and the previous one, kept in lastX and lastY, so the steps add up to the target. After
 * the last frame it applies one more shift taken from the rect for the view's scale mode, if that
 * rect is offset.
 */
package app.zoom;

import android.graphics.RectF;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class EaseOutZoomRunnable implements Runnable {
    public double lastX;
    public double lastY;
    public final double targetX;
    public final double targetY;
    public final long timeStamp;
    public final ImageViewBase view;
    public final double zoomDuration;

    public EaseOutZoomRunnable(ImageViewTouch view, long timeStamp, double targetX, double targetY) {
        this.view = view;
        this.zoomDuration = 300.0d;
        this.timeStamp = timeStamp;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0d;
        this.lastY = 0.0d;
    }

    @Override // java.lang.Runnable
    public void run() {
        long now = System.currentTimeMillis();
        double a = Math.min(this.zoomDuration, now - this.timeStamp);
        // cubic ease-out of the elapsed fraction
        double progress = a / this.zoomDuration - 1.0d;
        // For example, at 150 ms progress is -0.5, so the eased offset is 0.875 of the target. At
        // 300 ms progress is 0 and the offset is the full target.
        double x = (progress * progress * progress + 1.0d) * this.targetX + 0.0d;
        double y = (progress * progress * progress + 1.0d) * this.targetY + 0.0d;
        double dx = x - this.lastX;
        double dy = y - this.lastY;
        this.lastX = x;
        this.lastY = y;
        RectF rf = this.view.getBitmapRect();
        RectF rect = this.view.tempRect;
        // The shared tempRect carries the step in left and top. adjustRect receives it along with
        // the bitmap rect, and translate then uses whatever left and top it leaves.
        rect.set((float) dx, (float) dy, 0.0f, 0.0f);
        this.view.adjustRect(rf, rect);
        this.view.translate(rect.left, rect.top);
        this.view.updateLayout();
        if (a < this.zoomDuration) {
            this.view.handler.post(this);
        } else {
            RectF startRect = this.view.getRectForMode(this.view.scaleMode);
            if (startRect.left != 0.0f || startRect.top != 0.0f) {
                float a2 = startRect.left;
                float b = startRect.top;
                RectF rf2 = this.view.getBitmapRect();
                RectF rect2 = this.view.tempRect;
                rect2.set(a2, b, 0.0f, 0.0f);
                this.view.adjustRect(rf2, rect2);
                this.view.translate(rect2.left, rect2.top);
                this.view.updateLayout();
            }
        }
    }
}
