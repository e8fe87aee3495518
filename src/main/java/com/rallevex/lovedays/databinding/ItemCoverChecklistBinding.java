/*
 * Abstract binding for a checklist cover row that exposes an image, an icon and a tip text view
 * with no bound variables, so all content is set by callers through these fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCoverChecklistBinding extends ViewDataBinding {

    public ItemCoverChecklistBinding(Object bindingComponent, View root
            , ShapeableImageView image, AppCompatImageView icon, AppCompatTextView tvCoverTip
    ) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        this.image = image;
        this.icon = icon;
        this.tvCoverTip = tvCoverTip;
    }
    public final ShapeableImageView image;
    public final AppCompatImageView icon;
    public final AppCompatTextView tvCoverTip;
}
