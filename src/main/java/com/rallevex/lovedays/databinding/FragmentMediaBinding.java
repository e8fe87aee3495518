/*
 * Base type for the media list layout binding. It holds the progress bar and recycler view and
 * passes zero observable slots to the super constructor.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMediaBinding extends ViewDataBinding {
    public FragmentMediaBinding(Object _bindingComponent, View _root
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
}
