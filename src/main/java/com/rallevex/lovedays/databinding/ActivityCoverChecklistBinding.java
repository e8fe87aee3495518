/*
 * Holds typed references to the checklist screen's views. Five are final and set by this
 * constructor, while emptyTip is a mutable field that a subclass assigns after calling it.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityCoverChecklistBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatTextView title;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View divider;
    /** Shown when the cover list came back empty (set by the Impl). */
    public View emptyTip;

    public ActivityCoverChecklistBinding(Object _bindingComponent, View _root,
        MaterialButton button, AppCompatTextView title,
        ProgressBar progressBar, RecyclerView recyclerView, View divider) {
        // Declares 0 observed local fields, so no LiveData change reaches this binding.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.title = title;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

}
