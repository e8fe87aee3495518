/*
 * Abstract base for a font list item binding. It holds the preview image, the check icon and a
 * linear progress indicator, plus the Font last passed to setFont. The subclass derives their
 * state from that font's selected flag, download flag and progress.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rallevex.lovedays.utils.font.Font;

public abstract class ItemTypefaceBinding extends ViewDataBinding {
    public final AppCompatImageView checkIcon;
    public Font font;
    public final LinearProgressIndicator progressBar;
    public final ShapeableImageView previewImage;

    public abstract void setFont(Font font);

    public ItemTypefaceBinding(Object obj, View view, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, LinearProgressIndicator linearProgressIndicator) {
        super(obj, view, 0);
        this.previewImage = shapeableImageView;
        this.checkIcon = appCompatImageView;
        this.progressBar = linearProgressIndicator;
    }
}
