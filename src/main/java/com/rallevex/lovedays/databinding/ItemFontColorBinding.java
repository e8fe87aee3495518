/*
 * Abstract binding for a layout that exposes no views and no variables and registers zero
 * observable fields with ViewDataBinding.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFontColorBinding extends ViewDataBinding {

    public ItemFontColorBinding(Object bindingComponent, View root
    ) {
        super(bindingComponent, root, 0);
    }
}
