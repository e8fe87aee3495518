/*
 * Base type for the image-preview layout binding. It holds the root layout, the counter text and
 * the PhotoView, passes zero observable slots to the super constructor and leaves resetState to
 * the implementation.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMedaiPreviewImageBinding extends ViewDataBinding {
    public FragmentMedaiPreviewImageBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView counterText
        , com.github.chrisbanes.photoview.PhotoView photoView
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.counterText = counterText;
        this.photoView = photoView;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    public final com.github.chrisbanes.photoview.PhotoView photoView;

    public abstract void resetState();
}
