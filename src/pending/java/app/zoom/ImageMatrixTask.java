/*
 * Defers a call to the owner's animateMatrix with the drawable, matrix and target point captured
 * at construction, so the call can be handed to a handler or queue and run later. Running the task
 * again repeats the same call.
 */
package app.zoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public final class ImageMatrixTask implements Runnable {
    public final Drawable drawable;
    public final Matrix matrix;
    public final ImageViewBase owner;
    public final float targetX;
    public final float targetY;

    public ImageMatrixTask(ImageViewBase imageViewBase, Drawable drawable, Matrix matrix, float f, float f2) {
        this.owner = imageViewBase;
        this.drawable = drawable;
        this.matrix = matrix;
        this.targetX = f;
        this.targetY = f2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.animateMatrix(this.drawable, this.matrix, this.targetX, this.targetY);
    }
}
