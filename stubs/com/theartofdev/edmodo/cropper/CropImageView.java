package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's crop view (com.theartofdev.edmodo:android-image-cropper,
 * not served by any registry here). It shows the image from {@link #setImageUriAsync}, keeps a
 * crop window in image pixels (drawn by {@link CropOverlayView}, which the user can drag), and
 * {@link #startCropWorkerTask} cuts that window out, compresses it to a uri and reports a
 * {@link CropResult} to {@link #mOnCropImageCompleteListener}.
 */
public class CropImageView extends FrameLayout {

    /** Called on the main thread when a crop started by {@link #startCropWorkerTask} is done. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the loaded image and its uri, the written uri and any error. */
    public static class CropResult {
        private final Bitmap originalBitmap;
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;
        private final Rect wholeImageRect;

        CropResult(Bitmap originalBitmap, Uri originalUri, Bitmap bitmap, Uri uri, Exception error,
                   Rect cropRect, Rect wholeImageRect) {
            this.originalBitmap = originalBitmap;
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
        }

        /** The image as loaded into the view (it may be sampled down from the file). */
        public Bitmap getOriginalBitmap() {
            return originalBitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        /** The cropped bitmap; null when the crop was written to {@link #getUri()}. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** Where the cropped image was written. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        /** The crop window in the image's original pixels. */
        public Rect getCropRect() {
            return cropRect;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }
    }

    /** Largest side of the bitmap kept in memory; bigger files are sampled down on load. */
    private static final int MAX_SIDE = 2048;

    /** Window drawn over the image. */
    public final CropOverlayView mCropOverlayView;
    /** Receives the result of {@link #startCropWorkerTask}; callers check it is set first. */
    public OnCropImageCompleteListener mOnCropImageCompleteListener;

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Uri imageUri;
    private int sampleSize = 1;
    /** Crop window in bitmap pixels; null until an image is shown. */
    private RectF cropWindow;
    /** Window asked for by {@link #setCropRect}, in original pixels; null means the default. */
    private Rect initialCropRect;
    private boolean fixedAspectRatio;
    private boolean autoZoomEnabled = true;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context, this);
        addView(mCropOverlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    /** Whether the view zooms in on a small crop window; the stand-in always shows the whole image. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    /** Locks the crop window to the overlay's aspect ratio and fits the window to it. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio && cropWindow != null) {
            fitToAspectRatio(cropWindow);
            mCropOverlayView.invalidate();
        }
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    /** Loads the image off the main thread, then shows it with the default crop window. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                int sample = 1;
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, bounds);
                    }
                    while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
                        sample *= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sample;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        loaded = BitmapFactory.decodeStream(in, null, options);
                    }
                } catch (Exception e) {
                    loaded = null;
                }
                final Bitmap result = loaded;
                final int resultSample = sample;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            setBitmap(result, uri, resultSample);
                        }
                    }
                });
            }
        }).start();
    }

    private void setBitmap(Bitmap bitmap, Uri uri, int sampleSize) {
        this.bitmap = bitmap;
        this.imageUri = uri;
        this.sampleSize = sampleSize;
        imageView.setImageBitmap(bitmap);
        cropWindow = null;
        resetCropRect();
    }

    /** The whole image in original pixels, or null before an image is shown. */
    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * sampleSize, bitmap.getHeight() * sampleSize);
    }

    /** The crop window in original pixels, or null before an image is shown. */
    public Rect getCropRect() {
        if (bitmap == null || cropWindow == null) {
            return null;
        }
        Rect rect = new Rect(
                Math.round(cropWindow.left * sampleSize),
                Math.round(cropWindow.top * sampleSize),
                Math.round(cropWindow.right * sampleSize),
                Math.round(cropWindow.bottom * sampleSize));
        Rect whole = getWholeImageRect();
        rect.intersect(whole);
        return rect;
    }

    /** Sets the crop window (original pixels); null gives the default window. */
    public void setCropRect(Rect rect) {
        initialCropRect = rect == null ? null : new Rect(rect);
        if (bitmap != null) {
            resetCropRect();
        }
    }

    /** Puts the crop window back to the one from {@link #setCropRect}, or the default. */
    public void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        RectF window;
        if (initialCropRect != null && !initialCropRect.isEmpty()) {
            window = new RectF(
                    initialCropRect.left / (float) sampleSize,
                    initialCropRect.top / (float) sampleSize,
                    initialCropRect.right / (float) sampleSize,
                    initialCropRect.bottom / (float) sampleSize);
        } else {
            // Default: the image less 10% on every side, like the library's padding ratio.
            float padX = bitmap.getWidth() * 0.1f;
            float padY = bitmap.getHeight() * 0.1f;
            window = new RectF(padX, padY, bitmap.getWidth() - padX, bitmap.getHeight() - padY);
        }
        if (fixedAspectRatio) {
            fitToAspectRatio(window);
        }
        cropWindow = window;
        mCropOverlayView.invalidate();
    }

    /** Shrinks the window around its centre to the overlay's ratio, keeping it inside the image. */
    private void fitToAspectRatio(RectF window) {
        float ratio = mCropOverlayView.getAspectRatioX() / (float) mCropOverlayView.getAspectRatioY();
        float width = window.width();
        float height = window.height();
        if (width / height > ratio) {
            width = height * ratio;
        } else {
            height = width / ratio;
        }
        float cx = window.centerX();
        float cy = window.centerY();
        window.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        keepInside(window);
    }

    private void keepInside(RectF window) {
        if (bitmap == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        if (window.left < 0) {
            dx = -window.left;
        } else if (window.right > bitmap.getWidth()) {
            dx = bitmap.getWidth() - window.right;
        }
        if (window.top < 0) {
            dy = -window.top;
        } else if (window.bottom > bitmap.getHeight()) {
            dy = bitmap.getHeight() - window.bottom;
        }
        window.offset(dx, dy);
        window.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Maps bitmap pixels to this view's pixels as the image is shown, or null without image. */
    Matrix getImageToViewMatrix() {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(
                new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom()),
                Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /** The crop window in bitmap pixels (shared with the overlay). */
    RectF getCropWindow() {
        return cropWindow;
    }

    /** Moves the crop window by a distance in bitmap pixels (the overlay's drag). */
    void moveCropWindow(float dx, float dy) {
        if (cropWindow == null) {
            return;
        }
        cropWindow.offset(dx, dy);
        keepInside(cropWindow);
        mCropOverlayView.invalidate();
    }

    /**
     * Crops the window out of the shown image, scales it as requested, compresses it to saveUri
     * and reports to the listener on the main thread. reqWidth/reqHeight 0 keep the crop's size;
     * requestSizeOptions is the library's RequestSizeOptions as ordinal + 1 (1 = NONE, 2 =
     * SAMPLING, 3 = RESIZE_INSIDE, 4 = RESIZE_FIT, 5 = RESIZE_EXACT).
     */
    public void startCropWorkerTask(final int reqWidth, final int reqHeight, final int saveCompressQuality,
                                    final Bitmap.CompressFormat saveCompressFormat, final Uri saveUri,
                                    final int requestSizeOptions) {
        final Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        final Uri sourceUri = imageUri;
        final Rect cropRect = getCropRect();
        final Rect wholeImageRect = getWholeImageRect();
        final RectF window = new RectF(cropWindow);
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    Rect area = new Rect(Math.round(window.left), Math.round(window.top),
                            Math.round(window.right), Math.round(window.bottom));
                    area.intersect(0, 0, source.getWidth(), source.getHeight());
                    cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                    cropped = resize(cropped, reqWidth, reqHeight, requestSizeOptions);
                    if (saveUri != null) {
                        try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
                            cropped.compress(saveCompressFormat, saveCompressQuality, out);
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(source, sourceUri,
                        saveUri == null ? cropped : null, saveUri, error, cropRect, wholeImageRect);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnCropImageCompleteListener listener = mOnCropImageCompleteListener;
                        if (listener != null) {
                            listener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, int options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options <= 2) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options == 5) {
            return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) width, reqHeight / (float) height);
        // RESIZE_INSIDE only shrinks; RESIZE_FIT also enlarges.
        if (options == 3 && scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
