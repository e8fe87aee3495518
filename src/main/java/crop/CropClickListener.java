package crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity;
import com.rallevex.lovedays.databinding.ActivityImageCropBinding;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of the background crop screen (brivavik font_size ImageCropActivity): action 0 closes
 * the screen; any other action keeps the box of the mode shown and starts the crop, whose result
 * the activity's completion listener saves.
 */
public final class CropClickListener implements View.OnClickListener {
    public final ImageCropActivity activity;
    public final int action;

    public CropClickListener(ImageCropActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            this.activity.finish();
            return;
        }
        ActivityImageCropBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.activity.cropRects[this.activity.selectedIndex] = binding.cropView.getCropRect();
        if (binding.cropView.mOnCropImageCompleteListener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        Uri uri;
        try {
            uri = Uri.fromFile(File.createTempFile("love_day_crop", ".jpg", this.activity.getFilesDir()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        binding.cropView.startCropWorkerTask(0, 0, 90, Bitmap.CompressFormat.JPEG, uri, 1);
    }
}
