/*
 * Lets the user crop one image against one or two preset crop shapes, each shown as a tab.
 * onCreate reads the ImageCrop list and the source uri from the intent, labels the tabs, hooks up
 * the tab, cancel, save and crop-complete listeners, loads the image and shows the first preset.
 * Switching presets goes through showCropAt, which stores the outgoing tab's crop rectangle in
 * cropRects, restores the incoming one and locks the overlay to that preset's width:height ratio.
 * The binding must be set by onCreate before showCropAt runs; every access re-checks it and throws
 * if it is unset.
 */
package com.rallevex.lovedays.media.crop;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.crop.CropButtonListener;
import app.crop.CropTabListener;
import app.crop.ImageCrop;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.rallevex.lovedays.databinding.ActivityImageCropBinding;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import defaults.ValueInitializer;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImageCropActivity extends Hilt_ImageCropActivity {
   public static final int DEFAULT_POSITION;
   public ActivityImageCropBinding binding;
   /**
    * Presets from the intent extra. onCreate finishes when this is null or empty, so later code
    * assumes at least one entry.
    */
   public ArrayList imageCrops;
   /**
    * Index of the tab whose crop rectangle is currently on screen; it starts at 0, matching the
    * first showCropAt call.
    */
   public int currentPosition;
   public final Lazy lazyValue = LazyKt.lazy(ValueInitializer.INSTANCE);
   // Crop rectangle remembered for each tab
   public final Rect[] cropRects = new Rect[2];

   static {
      DEFAULT_POSITION = 0;
   }

   /**
    * Switches the cropper to the preset at position: it saves the rectangle of the old position,
    * restores the stored rectangle for the new one and applies the new preset's aspect ratio.
    * Positions must lie in 0..1 to index cropRects. On the first call from onCreate, old and new
    * position are both 0, so slot 0 is written and then read back.
    */
   public final void showCropAt(int position) {
      ActivityImageCropBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ArrayList crops = this.imageCrops;
         Intrinsics.checkNotNull(crops);
         viewBinding.title.setText(((ImageCrop) crops.get(position)).hint);
         int previousPosition = this.currentPosition;
         ActivityImageCropBinding previousBinding = this.binding;
         if (previousBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            // Must run before currentPosition changes, otherwise the rectangle would be stored
            // under the new tab's slot.
            this.cropRects[previousPosition] = previousBinding.cropView.getCropRect();
            this.currentPosition = position;
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               viewBinding.cropView.setCropRect(this.cropRects[position]);
               viewBinding = this.binding;
               if (viewBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  viewBinding.cropView.resetCropRect();
                  viewBinding = this.binding;
                  if (viewBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     crops = this.imageCrops;
                     Intrinsics.checkNotNull(crops);
                     // The preset's width and height become the locked ratio; for example, width
                     // 16 and height 9 fix the overlay at 16:9.
                     int aspectX = ((ImageCrop) crops.get(position)).width;
                     crops = this.imageCrops;
                     Intrinsics.checkNotNull(crops);
                     int aspectY = ((ImageCrop) crops.get(position)).height;
                     CropImageView cropView = viewBinding.cropView;
                     CropOverlayView overlay = cropView.mCropOverlayView;
                     overlay.setAspectRatioX(aspectX);
                     overlay.setAspectRatioY(aspectY);
                     // Turns the ratio set on the overlay into a fixed constraint on the user's
                     // resizing.
                     cropView.setFixedAspectRatio(true);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, 2131558439);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
      // The binding is assigned here, before any other access, so the later null checks in
      // onCreate cannot fail.
      this.binding = (ActivityImageCropBinding) contentBinding;
      // Lets data-bound expressions in the layout observe LiveData with this activity's lifecycle.
      this.binding.setLifecycleOwner(this);
      this.imageCrops = this.getIntent().getParcelableArrayListExtra("imageCrops");
      ArrayList crops = this.imageCrops;
      boolean missing = crops == null || crops.isEmpty();

      // Nothing to crop: close immediately and skip all setup.
      if (missing) {
         this.finish();
      } else {
         crops = this.imageCrops;
         Intrinsics.checkNotNull(crops);
         ActivityImageCropBinding viewBinding;
         // With a single preset, the second tab that the layout provides is removed and only the
         // first is labelled; otherwise tabs 0 and 1 take the names of the first two presets.
         if (crops.size() == 1) {
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            viewBinding.tabs.removeTabAt(1);
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TabLayout.Tab firstTab = viewBinding.tabs.getTabAt(0);
            if (firstTab != null) {
               crops = this.imageCrops;
               Intrinsics.checkNotNull(crops);
               firstTab.setText(((ImageCrop) crops.get(0)).tabName);
            }
         } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TabLayout.Tab tab = viewBinding.tabs.getTabAt(0);
            if (tab != null) {
               crops = this.imageCrops;
               Intrinsics.checkNotNull(crops);
               tab.setText(((ImageCrop) crops.get(0)).tabName);
            }

            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            tab = viewBinding.tabs.getTabAt(1);
            if (tab != null) {
               crops = this.imageCrops;
               Intrinsics.checkNotNull(crops);
               tab.setText(((ImageCrop) crops.get(1)).tabName);
            }
         }

         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         viewBinding.tabs.addOnTabSelectedListener(new CropTabListener(this));
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // The cancel and save buttons share CropButtonListener and are told apart by the codes 0
         // and 1.
         viewBinding.cancelButton.setOnClickListener(new CropButtonListener(this, 0));
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         viewBinding.saveButton.setOnClickListener(new CropButtonListener(this, 1));
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         viewBinding.cropView.setOnCropImageCompleteListener(new androidx.constraintlayout.core.state.SharedCallbacks(this, 14));
         // The source image comes from the optional uri string extra; without it, setImageUriAsync
         // is never called.
         Intent intent = this.getIntent();
         if (intent != null) {
            String uri = intent.getStringExtra("uri");
            if (uri != null) {
               viewBinding = this.binding;
               if (viewBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               viewBinding.cropView.setImageUriAsync(Uri.parse(uri));
            }
         }

         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Auto zoom is turned off before the first preset is applied; then showCropAt(0) sets up
         // tab 0.
         viewBinding.cropView.setAutoZoomEnabled(false);
         this.showCropAt(0);
      }
   }
}
