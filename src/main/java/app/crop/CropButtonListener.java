/*
 * Handles the crop screen's button clicks, choosing what to do by the action code fixed at
 * construction: code 0 closes the activity, and any other code moves the crop flow forward. With
 * one crop spec in the activity's list, a click starts cropping at once. With more specs, a click
 * on position 0 switches to the next tab, and a click from any other position crops the second
 * spec. Cropping goes through the crop view's worker task into a fresh temp file under the app's
 * files directory, and the view's completion listener must already be set.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.lovedays.databinding.ActivityImageCropBinding;
import com.rallevex.lovedays.media.crop.ImageCropActivity;

import java.io.File;
import java.util.ArrayList;

public final class CropButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 means close, and every other value means advance or crop.
     */
    public final int action;

    public final ImageCropActivity activity;

    /**
     * No range is checked on type, so any non-zero value behaves the same as 1.
     */
    public CropButtonListener(ImageCropActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    ImageCropActivity imageCropActivity = this.activity;
                    Intrinsics.checkNotNullParameter(imageCropActivity, "this$0");
                    imageCropActivity.finish();
                    return;
                default:

                    ImageCropActivity imageCropActivity2 = this.activity;
                    Intrinsics.checkNotNullParameter(imageCropActivity2, "this$0");
                    ArrayList arrayList = imageCropActivity2.imageCrops;
                    Intrinsics.checkNotNull(arrayList);
                    // A single crop spec needs no tab step; for example, a list of size 1 crops
                    // spec 0 right away, whatever tab is shown.
                    if (arrayList.size() == 1) {
                        ArrayList arrayList2 = imageCropActivity2.imageCrops;
                        Intrinsics.checkNotNull(arrayList2);
                        ImageCrop imageCrop = (ImageCrop) arrayList2.get(0);
                        // createTempFile puts a unique part between the spec's fileName prefix and
                        // .jpg, so repeated crops get distinct files; it throws
                        // IllegalArgumentException if the prefix is shorter than three characters.
                        Uri uri = Uri.fromFile(File.createTempFile(imageCrop.fileName, ".jpg", imageCropActivity2.getFilesDir()));
                        ActivityImageCropBinding activityImageCropBinding = imageCropActivity2.binding;
                        if (activityImageCropBinding != null) {
                            // The check runs before any work starts, so a missing completion
                            // listener fails here with IllegalArgumentException.
                            if (activityImageCropBinding.cropView.mOnCropImageCompleteListener == null) {
                                throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                            }
                            // Hands the temp file's Uri, JPEG format and quality 90 to the crop
                            // view's worker task; the remaining arguments are passed as 0, 0 and
                            // 1.
                            activityImageCropBinding.cropView.startCropWorkerTask(0, 0, 90, Bitmap.CompressFormat.JPEG, uri, 1);
                            return;
                        } else {
                            // A null binding means the activity's binding was never assigned; this
                            // throws UninitializedPropertyAccessException, and the following throw
                            // null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // With two or more specs the current tab decides the outcome; for example,
                    // currentPosition 0 selects getTabAt(1).
                    int currentIndex = imageCropActivity2.currentPosition;
                    if (currentIndex == 0) {
                        ActivityImageCropBinding activityImageCropBinding2 = imageCropActivity2.binding;
                        if (activityImageCropBinding2 != null) {
                            // Selecting the tab notifies any registered tab listeners; this click
                            // does not crop.
                            activityImageCropBinding2.tabs.selectTab(activityImageCropBinding2.tabs.getTabAt(currentIndex + 1));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ArrayList arrayList3 = imageCropActivity2.imageCrops;
                        Intrinsics.checkNotNull(arrayList3);
                        // Any non-zero position crops the spec at index 1; for example,
                        // currentPosition 2 still reads index 1.
                        ImageCrop imageCrop2 = (ImageCrop) arrayList3.get(1);
                        Uri secondUri = Uri.fromFile(File.createTempFile(imageCrop2.fileName, ".jpg", imageCropActivity2.getFilesDir()));
                        ActivityImageCropBinding activityImageCropBinding3 = imageCropActivity2.binding;
                        if (activityImageCropBinding3 != null) {
                            if (activityImageCropBinding3.cropView.mOnCropImageCompleteListener == null) {
                                throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                            }
                            activityImageCropBinding3.cropView.startCropWorkerTask(0, 0, 90, Bitmap.CompressFormat.JPEG, secondUri, 1);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
