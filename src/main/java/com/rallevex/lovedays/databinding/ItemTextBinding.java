/*
 * Abstract binding base with no variables, which passes 0 as its count of observed fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    public ItemTextBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
