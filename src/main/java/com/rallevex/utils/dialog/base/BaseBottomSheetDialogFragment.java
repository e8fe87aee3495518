/*
 * Inflates the layout from getLayoutId, tries to attach a data binding to it, and returns the
 * binding's root view. Any Throwable during binding is caught, including a null binding. In that
 * case the layout is inflated a second time without binding, so the sheet still gets a view. The
 * binding object is not kept anywhere.
 */
package com.rallevex.utils.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public abstract int getLayoutId();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            // checkNotNull throws when the layout yields no binding, which sends that case into
            // the catch block as well.
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false));
            Intrinsics.checkNotNull(binding);
            root = binding.getRoot();
        } catch (Throwable th) {
            // The error is wrapped as a Kotlin Result failure, so the next step can tell it apart
            // from a real root view.
            root = ResultKt.createFailure(th);
        }
        // Fall back to a plain inflated layout when binding fails
        View view = (View) (root instanceof Result.Failure ? null : root);
        return view == null ? inflater.inflate(getLayoutId(), container, false) : view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
