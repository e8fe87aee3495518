package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Android-Image-Cropper's crop view (com.theartofdev.edmodo:android-image-cropper,
 * not served by any registry here): the view type that layouts inflate.
 */
public class CropImageView extends FrameLayout {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
