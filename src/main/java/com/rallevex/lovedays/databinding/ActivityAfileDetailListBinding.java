/*
 * Abstract binding for the afile detail list screen that keeps the root layout and two views.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAfileDetailListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View firstDivider;

  public final View secondDivider;

  public ActivityAfileDetailListBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, View firstDivider, View secondDivider) {
    // The zero means no observed local fields, so no LiveData or observable is watched.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
