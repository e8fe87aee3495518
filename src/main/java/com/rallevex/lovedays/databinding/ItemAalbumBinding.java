/*
 * Declares the views and the AlbumModel item variable of an album list item. ItemAalbumBindingImpl
 * implements setItem and fills the views from item.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.media.model.AlbumModel;

public abstract class ItemAalbumBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setItem, which may be null.
     */
    @Nullable
    public AlbumModel item;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Subclasses must pass the views in this order: button, image, countText, titleText.
     */
    public ItemAalbumBinding(Object _bindingComponent, View _root, MaterialButton button,
        ShapeableImageView image, AppCompatTextView countText, AppCompatTextView titleText) {
        // The 0 means this binding registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.image = image;
        this.countText = countText;
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable AlbumModel item);

}
