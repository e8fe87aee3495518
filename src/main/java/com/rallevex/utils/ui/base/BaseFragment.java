/*
 * Inflates a subclass's layout for a fragment, first through data binding and, if that fails, as a
 * plain view. Subclasses supply only getLayoutId; both view lifecycle methods are final.
 */
package com.rallevex.utils.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;


import kotlin.Result;
import kotlin.ResultKt;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object root;
        try {
            // Any Throwable from inflating, binding or reading the root becomes a Result.Failure,
            // which yields a null view below.
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate(this.getLayoutId(), container, false));
            root = binding.getRoot();
        } catch (Throwable e) {
            root = ResultKt.createFailure(e);
        }
        View view = (View) (root instanceof Result.Failure ? null : root);
        if (view == null) {
            // The fallback inflates the same layout a second time without binding. The binding
            // object from the first attempt is not kept.
            view = inflater.inflate(this.getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
