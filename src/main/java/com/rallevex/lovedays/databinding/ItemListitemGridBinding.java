/*
 * Holds the image and title views of a grid checklist card and the ListItemModel they show; the
 * implementation's setItem stores the model and schedules the title update.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import checklist.model.ListItemModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemListitemGridBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    public final AppCompatTextView title;
    /**
     * Null until setItem is called; a null item leaves the title with null text.
     */
    public ListItemModel item;


    public ItemListitemGridBinding(Object obj, View view, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.image = shapeableImageView;
        this.title = appCompatTextView;
    }

    public abstract void setItem(ListItemModel listItemModel);
}
