/*
 * Turns pinch gestures into zooms on an ImageViewTouch while its scaleEnabled flag is set. It
 * clamps each step and marks the view as scaled.
 */
package app.zoom;

import android.view.ScaleGestureDetector;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ImageViewTouch imageView;
    public boolean scaleStarted;

    public ScaleListener(ImageViewTouch imageView) {
        this.imageView = imageView;
        this.scaleStarted = false;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
    public boolean onScale(ScaleGestureDetector detector) {
        float dev = detector.getCurrentSpan() - detector.getPreviousSpan();
        // Returning true on every event makes the detector measure each scale factor against the
        // previous event. For example, a scale of 1.0, a factor of 0.8 and a min scale of 1.0 give
        // max(0.8, 0.9) = 0.9, so a pinch can dip 0.1 below the minimum.
        float targetScale = this.imageView.getScale() * detector.getScaleFactor();
        if (this.imageView.scaleEnabled) {
            // Once started, events with no span change zoom nothing.
            if (this.scaleStarted && dev != 0.0f) {
                this.imageView.scaleChanged = true;
                this.imageView.zoomTo(Math.min(this.imageView.getMaxScale(), Math.max(targetScale, this.imageView.getMinScale() - 0.1f)), detector.getFocusX(), detector.getFocusY());
                this.imageView.zoomDirection = 1;
                this.imageView.invalidate();
                return true;
            } else if (!this.scaleStarted) {
                // the first scale event only marks the gesture as started
                this.scaleStarted = true;
                return true;
            }
        }
        return true;
    }
}
