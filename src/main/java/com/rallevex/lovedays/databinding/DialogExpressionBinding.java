/*
 * Holds a ConstraintLayout root and four plain views of an expression dialog layout as final
 * non-null references, set once by a subclass constructor. The four views are typed as View, so
 * any widget class fits them. The 0 passed to the base class means no observable fields are
 * tracked.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExpressionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  public DialogExpressionBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, View firstView, View secondView, View thirdView,
      View fourthView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
}
