/*
 * Declares the image, title and count views and an AlbumDetail item variable for an album item;
 * the subclass fills the views when setItem is called.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import gallery.AlbumDetail;

public abstract class ItemAlbumBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setItem, which may be null.
     */
    @Nullable
    public AlbumDetail item;

    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView countText;
    /**
     * Subclasses must pass the views in this parameter order: image, titleText, countText.
     */
    public ItemAlbumBinding(Object _bindingComponent, View _root, ShapeableImageView image,
        AppCompatTextView titleText, AppCompatTextView countText) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.titleText = titleText;
        this.countText = countText;
    }
    public abstract void setItem(@Nullable AlbumDetail item);

}
