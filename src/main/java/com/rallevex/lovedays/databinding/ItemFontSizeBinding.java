/*
 * Holds the text view of a font-size list item and its text variable, which the implementation's
 * setText stores and later copies into the view.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFontSizeBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    /**
     * Last string passed to setText; null until one is set.
     */
    public String text;


    public ItemFontSizeBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }

    public abstract void setText(String str);
}
