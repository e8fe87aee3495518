package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Row binding with an image and an icon, with no variables and no observable fields.
 */
public abstract class ItemCoverChecklistBinding extends ViewDataBinding {

    public ItemCoverChecklistBinding(Object bindingComponent, View root
            , ShapeableImageView image, AppCompatImageView icon
    ) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.icon = icon;
    }
    public final ShapeableImageView image;
    public final AppCompatImageView icon;
}
