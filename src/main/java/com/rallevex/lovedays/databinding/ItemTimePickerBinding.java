/*
 * Abstract base for a time picker item binding that holds the text last passed to setText for the
 * subclass to display.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTimePickerBinding extends ViewDataBinding {
    public String text;

    public abstract void setText(String str);

    public ItemTimePickerBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
