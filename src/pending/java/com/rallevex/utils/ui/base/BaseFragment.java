package com.rallevex.utils.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

import y5.e_2;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    /**
     * Tries a data-binding inflate first. If bind throws, including a null binding failing at
     * getRoot, the layout is inflated again as a plain view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object root;
        try {
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate(this.getLayoutId(), container, false));
            root = binding.getRoot();
        } catch (Throwable e) {
            root = c_2.k(e);
        }
        View view = (View) (root instanceof e_2 ? null : root);
        if (view == null) {
            view = inflater.inflate(this.getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
