/*
 * Abstract binding for the album selection screen that keeps six views and declares no variables.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityAlbumSelectBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final View divider;

  /**
   * The implementation passes these parameters in order from mapBindings slots 5, 2, 0, 6, 4 and
   * 1.
   */
  public ActivityAlbumSelectBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton,
      ConstraintLayout rootLayout, ProgressBar progressBar,
      RecyclerView recyclerView, View divider) {
    // Zero observed fields, because the implementation binds no data and only tracks a single
    // dirty bit.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }
}
