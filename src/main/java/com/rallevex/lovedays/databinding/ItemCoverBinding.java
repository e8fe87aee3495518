/*
 * Abstract binding for a cover row that only exposes its image, title and subtitle views; it
 * declares no variables, so callers fill the views directly.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCoverBinding extends ViewDataBinding {

    public ItemCoverBinding(Object bindingComponent, View root
            , ShapeableImageView image, AppCompatTextView title, AppCompatTextView subtitle
    ) {
        // Zero observable local fields: nothing in this layout is watched.
        super(bindingComponent, root, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
    public final ShapeableImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
}
