/*
 * Holds the root layout, year text view and divider of a year entry in the month dialog, together
 * with the ItemDetail to display; setItem is left to an implementation.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import monthdata.ItemDetail;

public abstract class ItemMonthDialogYearBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView yearText;
    public final View divider;
    /**
     * Last item passed to setItem; null until one is set.
     */
    public ItemDetail item;


    public ItemMonthDialogYearBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.yearText = appCompatTextView;
        this.divider = view2;
    }

    public abstract void setItem(ItemDetail itemDetail);
}
