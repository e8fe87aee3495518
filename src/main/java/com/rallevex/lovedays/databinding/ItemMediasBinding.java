/*
 * Holds the views of a media list row: an action button, an image, title and subtitle texts, and a
 * plain divider view. The base class keeps no model field, and setMedia is left to the
 * implementation.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.media.model.MediaModel;

public abstract class ItemMediasBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ShapeableImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final View divider;


    public ItemMediasBinding(Object obj, View view, MaterialButton materialButton, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(obj, view, 0);
        this.button = materialButton;
        this.image = shapeableImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.divider = view2;
    }

    public abstract void setMedia(MediaModel mediaModel);
}
