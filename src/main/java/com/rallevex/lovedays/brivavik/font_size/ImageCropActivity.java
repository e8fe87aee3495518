/*
 * Crop screen that loads an image from the "uri" intent extra into a crop view and lets the user
 * switch between two fixed aspect ratios through tabs. onCreate inflates the binding, attaches the
 * tab, cancel, save and crop-complete listeners, starts the image load, and finally selects ratio
 * 0. selectCropRatio keeps one remembered crop rectangle per ratio in cropRects, indexed by
 * selectedIndex, so switching tabs stores the outgoing rectangle before the switch. Every access
 * to binding is guarded and throws if it runs before onCreate has set it.
 */
package com.rallevex.lovedays.brivavik.font_size;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.databinding.ActivityImageCropBinding;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import crop.CropClickListener;
import crop.CropTabListener;

import java.util.List;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ImageCropActivity extends Hilt_ImageCropActivity {
    /**
     * Title string resources, one per ratio; its size of two matches cropRects and limits the
     * index that selectCropRatio accepts.
     */
    public static final List labelIds;
    public ActivityImageCropBinding binding;
    /**
     * Last crop rectangle per ratio index; entries start null and are filled when the ratio at
     * that index is left, and index 0 is also filled by the initial call from onCreate.
     */
    public final Rect[] cropRects = new Rect[2];
    public final CoroutineScope cropHelper;
    /**
     * Index of the ratio currently shown; it starts at 0, matching the call made at the end of
     * onCreate.
     */
    public int selectedIndex;

    static {
        labelIds = CollectionsKt.listOf(new Integer[] { 2131951942, 2131951941 });
    }

    public ImageCropActivity() {
        this.cropHelper = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /**
     * n must be 0 or 1; any other value throws from labelIds.get before any state changes.
     */
    public final void selectCropRatio(final int n) {
        final ActivityImageCropBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final int intValue = ((Number) ImageCropActivity.labelIds.get(n)).intValue();
        binding.title.setText(intValue);
        final int selectedIndex = this.selectedIndex;
        final ActivityImageCropBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The outgoing rectangle is saved under the old index before selectedIndex is overwritten;
        // swapping these two steps would store it under the new ratio.
        this.cropRects[selectedIndex] = binding2.cropView.getCropRect();
        this.selectedIndex = n;
        final ActivityImageCropBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.cropView.setCropRect(this.cropRects[n]);
        final ActivityImageCropBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding4.cropView.resetCropRect();
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Ratio 0 locks the crop to the screen's proportions, e.g. 1080 by 2340 pixels gives a
        // 1080:2340 frame; any other index uses a fixed 360:300 frame.
        if (n == 0) {
            final ActivityImageCropBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final int widthPixels = displayMetrics.widthPixels;
            final int heightPixels = displayMetrics.heightPixels;
            final CropImageView cropView = binding5.cropView;
            final CropOverlayView c = cropView.mCropOverlayView;
            c.setAspectRatioX(widthPixels);
            c.setAspectRatioY(heightPixels);
            cropView.setFixedAspectRatio(true);
        }
        else {
            final ActivityImageCropBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final CropImageView cropView2 = binding6.cropView;
            final CropOverlayView c2 = cropView2.mCropOverlayView;
            c2.setAspectRatioX(360);
            c2.setAspectRatioY(300);
            cropView2.setFixedAspectRatio(true);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Data binding inflates the layout and returns its binding, which has to exist before any
        // listener or the crop view is touched.
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, 2131558439);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        this.binding = (ActivityImageCropBinding)contentView;
        this.binding.setLifecycleOwner(this);
        final ActivityImageCropBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final CropTabListener tabListener = new CropTabListener(this);
        binding.tabs.addOnTabSelectedListener(tabListener);

        final ActivityImageCropBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cancel and save share one listener class, told apart by the second argument.
        binding1.cancelButton.setOnClickListener(new CropClickListener(this, 0));
        final ActivityImageCropBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.saveButton.setOnClickListener(new CropClickListener(this, 1));
        final ActivityImageCropBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.cropView.setOnCropImageCompleteListener(new androidx.constraintlayout.core.state.SharedCallbacks(this, 13));
        final Intent intent = this.getIntent();
        // Without an intent or a "uri" extra nothing is loaded and the crop view stays empty; the
        // load itself runs asynchronously.
        if (intent != null) {
            final String stringExtra = intent.getStringExtra("uri");
            if (stringExtra != null) {
                final ActivityImageCropBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding4.cropView.setImageUriAsync(Uri.parse(stringExtra));
            }
        }
        final ActivityImageCropBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final CropImageView cropView = binding5.cropView;
        cropView.setAutoZoomEnabled(false);

        // Runs last because it needs the binding and crop view set up; it also sets the title and
        // the first aspect ratio.
        this.selectCropRatio(0);
    }
}
