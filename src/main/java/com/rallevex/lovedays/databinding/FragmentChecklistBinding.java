package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The subclass fills every field from the bindings array in constructor order. Each view's type
 * must match its slot.
 */
public abstract class FragmentChecklistBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * Filled from slot 4.
   */
  public final AppCompatTextView titleText;

  public final FloatingActionButton floatingButton;

  /**
   * Filled from slot 6; hidden once the paged list has items (ChecklistLoadStateCollector).
   */
  public final ProgressBar loadingView;

  public final RecyclerView recyclerView;

  /**
   * Filled from slot 1 as a plain View.
   */
  public final View overlayView;

  /**
   * Filled from slot 7; shown when the paged list ends empty.
   */
  public final View emptyTip;

  /**
   * The argument order must match the slots the subclass passes: 0, 4, 5, 6, 3, 1, 7.
   */
  public FragmentChecklistBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatTextView titleText, FloatingActionButton floatingButton,
      ProgressBar loadingView, RecyclerView recyclerView, View overlayView, View emptyTip) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.floatingButton = floatingButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.overlayView = overlayView;
    this.emptyTip = emptyTip;
  }
}
