/*
 * Abstract binding with no view fields; the 0 passed up tells ViewDataBinding that no observable
 * fields are watched.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivaryAgreementBinding extends ViewDataBinding {

    public DialogPrivaryAgreementBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
