/*
 * Holds typed references to the cover screen's six views. A subclass hands them in after locating
 * them in the inflated layout, and the class declares no variables or observed fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityCoverBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatTextView title;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View divider;
    public final AppCompatTextView subtitle;

    public ActivityCoverBinding(Object _bindingComponent, View _root,
        MaterialButton button, AppCompatTextView title, ProgressBar progressBar,
        RecyclerView recyclerView, View divider, AppCompatTextView subtitle) {
        // The final argument declares 0 observed local fields, so no LiveData or observable can
        // trigger a rebind through this binding.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.title = title;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.subtitle = subtitle;
    }

}
