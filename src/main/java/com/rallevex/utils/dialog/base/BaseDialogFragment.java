/*
 * Inflates the layout from getLayoutId, binds it with DataBindingUtil, and keeps the binding in a
 * public field for subclasses while the view exists. If binding throws or yields null, the layout
 * is inflated again without binding and the field may stay null. onDestroyView clears the field,
 * so subclasses must allow for binding being null.
 */
package com.rallevex.utils.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public abstract int getLayoutId();

    /**
     * Non-null only between a successful onCreateView and onDestroyView. It holds a null binding
     * when the layout has no binding.
     */
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            this.binding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false));
            Intrinsics.checkNotNull(binding);
            root = binding.getRoot();
        } catch (Throwable th) {
            root = ResultKt.createFailure(th);
        }
        // Fall back to a plain inflated layout when binding fails
        View view = (View) (root instanceof Result.Failure ? null : root);
        return view == null ? inflater.inflate(getLayoutId(), container, false) : view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference here stops the destroyed view tree from being held for as long as
        // the fragment itself lives.
        binding = null;
    }
}
