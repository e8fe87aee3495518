/*
 * Abstract binding without view fields; the 0 means ViewDataBinding watches no observable fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTypefaceBinding extends ViewDataBinding {

    public DialogTypefaceBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
