/*
 * Holds the root constraint layout and title text view of a grid section heading; the heading
 * declares no variables, so there is no setter.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListitemGridHeadBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView title;


    public ItemListitemGridHeadBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.title = appCompatTextView;
    }
}
