/*
 * Declares the image, title and subtitle views of a file list item; it has no bound variables.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAfileBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Subclasses must pass the views in this parameter order: image, subtitle, then title.
     */
    public ItemAfileBinding(Object _bindingComponent, View _root, ShapeableImageView image,
        AppCompatTextView subtitleText, AppCompatTextView titleText) {
        // The 0 means no observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
