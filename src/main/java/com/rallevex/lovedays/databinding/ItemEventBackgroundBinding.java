/*
 * Abstract binding for a background choice tile that holds an image, an overlay and the bound
 * EventBackgroundModel; the subclass's setData schedules the rebind that fills both views.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.event.EventBackgroundModel;

public abstract class ItemEventBackgroundBinding extends ViewDataBinding {

    public ItemEventBackgroundBinding(Object bindingComponent, View root
            , ShapeableImageView image, ShapeableImageView overlay
    ) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.overlay = overlay;
    }
    /**
     * Changing this field directly does not trigger a rebind; setData does.
     */
    public EventBackgroundModel data;
    public final ShapeableImageView image;
    public final ShapeableImageView overlay;

    /**
     * Implementations store the model, raise a dirty bit and request a rebind.
     */
    public abstract void setData(EventBackgroundModel data);
}
