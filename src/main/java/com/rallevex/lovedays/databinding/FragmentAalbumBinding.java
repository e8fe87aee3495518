/*
 * Abstract binding that keeps five views passed in by a subclass in final fields: the root
 * ConstraintLayout, a floating action button, a progress bar, a RecyclerView and a plain View. The
 * 0 given to ViewDataBinding means no observable fields are watched, and the final fields are
 * assigned only here.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentAalbumBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final FloatingActionButton floatingButton;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final View overlayView;

  public FragmentAalbumBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FloatingActionButton floatingButton, ProgressBar progressBar,
      RecyclerView recyclerView, View overlayView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.floatingButton = floatingButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.overlayView = overlayView;
  }
}
