/*
 * Turns a finished crop into a saved file and returns it to the calling activity, running as a
 * Kotlin suspend lambda. invoke builds a fresh copy through create and runs its body immediately.
 * The body scales the crop rectangle from the crop view's whole-image coordinates to the original
 * bitmap's pixels and cuts that region out. It then writes the region to outputFile and finishes
 * the activity with a result Intent that carries the new file's Uri and the source Uri. The
 * binding must be non-null by the time the body runs.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import com.theartofdev.edmodo.cropper.CropImageView.CropResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.rallevex.lovedays.databinding.ActivityImageCropBinding;
import com.rallevex.lovedays.media.crop.ImageCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

public final class CropSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the original bitmap that is cut and the source Uri sent back as uri2.
     */
    public final CropResult source;
    /**
     * Crop bounds in the crop view's whole-image coordinates, not bitmap pixels; invokeSuspend
     * rescales them.
     */
    public final Rect cropRect;
    public final Activity activity;
    public final ActivityImageCropBinding binding;
    public final File outputFile;

    /**
     * Reads the binding from the activity at construction, so the activity must have assigned its
     * binding first; otherwise the body takes the null-binding branch.
     */
    public CropSaveCoroutine(CropResult source, Rect cropRect, ImageCropActivity activity, File outputFile, Continuation completion) {
        this(source, cropRect, activity, activity.binding, outputFile, completion);
    }

    /** The love-day card's crop screen has the same layout, so it saves the same way. */
    public CropSaveCoroutine(CropResult source, Rect cropRect, Activity activity, ActivityImageCropBinding binding, File outputFile, Continuation completion) {
        // Arity 2 matches Function2's two arguments, a scope and a continuation.
        super(2, completion);
        this.source = source;
        this.cropRect = cropRect;
        this.activity = activity;
        this.binding = binding;
        this.outputFile = outputFile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured field, so each started coroutine runs on its own instance with the
        // given completion.
        return new CropSaveCoroutine(this.source, this.cropRect, this.activity, this.binding, this.outputFile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CropSaveCoroutine coroutine = (CropSaveCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit as the prior result, and invoke returns Unit whenever
        // the body does not throw.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Propagates a failure passed in as the resumed result before any work starts.
            ResultKt.throwOnFailure(result);
            int width = this.source.getOriginalBitmap().getWidth();
            Rect rect = this.cropRect;
            Log.e(
                    "test",
                    "bitmap " + width + " " + (rect.left + rect.width())
            );
            ActivityImageCropBinding activityImageCropBinding = this.binding;
            if (activityImageCropBinding != null) {
                Rect wholeImageRect = activityImageCropBinding.cropView.getWholeImageRect();
                // Each coordinate is scaled by bitmap size over whole-image rect size in integer
                // math, multiplying first; for example, left 100 on a 1000-wide rect over a
                // 4000-wide bitmap gives 100*4000/1000 = 400. A zero-width rect throws
                // ArithmeticException, and an out-of-range region makes createBitmap throw
                // IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(
                        this.source.getOriginalBitmap(),
                        this.cropRect.left * this.source.getOriginalBitmap().getWidth() / wholeImageRect.width(),
                        this.cropRect.top * this.source.getOriginalBitmap().getHeight() / wholeImageRect.height(),
                        this.cropRect.width() * this.source.getOriginalBitmap().getWidth() / wholeImageRect.width(),
                        this.cropRect.height() * this.source.getOriginalBitmap().getHeight() / wholeImageRect.height()
                );
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                File file = outputFile;
                // Closing in finally releases the file handle even when compress or flush throws.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                Intent intent = new Intent();
                intent.putExtra("uri1", Uri.fromFile(file).toString());
                intent.putExtra("uri2", this.source.getUri().toString());
                // -1 is Activity.RESULT_OK; the caller finds the cropped file under uri1 and the
                // untouched source under uri2.
                this.activity.setResult(-1, intent);
                this.activity.finish();
                return Unit.INSTANCE;
            }
            // Reached only when the binding is null, and throws
            // UninitializedPropertyAccessException naming binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (file I/O) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
