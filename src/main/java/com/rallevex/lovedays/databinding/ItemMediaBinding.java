/*
 * Holds the single image view of a media item and the MediaModel it shows; the implementation's
 * setMedia stores the model and schedules passing its URI to the image.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.media.model.MediaModel;

public abstract class ItemMediaBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    public MediaModel media;


    public ItemMediaBinding(Object obj, View view, ShapeableImageView shapeableImageView) {
        super(obj, view, 0);
        this.image = shapeableImageView;
    }

    public abstract void setMedia(MediaModel mediaModel);
}
