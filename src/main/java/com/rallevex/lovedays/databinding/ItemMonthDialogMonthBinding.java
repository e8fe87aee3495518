/*
 * Holds the root layout and two text views of a month entry in the month dialog, plus the
 * ItemDetail shown. The implementation writes the item's count into monthText and a month label
 * into labelText.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import monthdata.ItemDetail;

public abstract class ItemMonthDialogMonthBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView monthText;
    public final AppCompatTextView labelText;
    /**
     * Last item passed to setItem; null until one is set.
     */
    public ItemDetail item;


    public ItemMonthDialogMonthBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.monthText = appCompatTextView;
        this.labelText = appCompatTextView2;
    }

    public abstract void setItem(ItemDetail itemDetail);
}
