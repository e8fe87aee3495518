/*
 * Abstract binding that keeps a progress bar and a RecyclerView from its subclass in final fields;
 * the 0 passed up means no observable fields are watched.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public FragmentAlbumBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
