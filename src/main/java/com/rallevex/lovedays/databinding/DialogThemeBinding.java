/*
 * Abstract binding with no view fields; the 0 tells ViewDataBinding that nothing observable is
 * watched.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogThemeBinding extends ViewDataBinding {

    public DialogThemeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
