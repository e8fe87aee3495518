/*
 * Holds the views of a linear checklist row, which are a left and a right image and subtitle, date
 * and name text views, plus the ListItemModel they show. The implementation fills the texts and
 * visibilities from the model after setItem.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import checklist.model.ListItemModel;

public abstract class ItemListitemLinearBinding extends ViewDataBinding {
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView date;
    public final AppCompatTextView name;
    /**
     * Last model passed to setItem; null until one is set.
     */
    public ListItemModel item;

    public ItemListitemLinearBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 0);
        this.leftImage = appCompatImageView;
        this.rightImage = appCompatImageView2;
        this.subtitle = appCompatTextView;
        this.date = appCompatTextView2;
        this.name = appCompatTextView3;
    }

    public abstract void setItem(ListItemModel listItemModel);
}
