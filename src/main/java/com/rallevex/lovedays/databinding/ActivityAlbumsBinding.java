/*
 * Abstract binding for the albums screen that holds six views and a view model, leaving
 * setViewModel to the implementation.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.media.AlbumViewModel;

public abstract class ActivityAlbumsBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final FragmentContainerView fragmentContainer;

  public final ConstraintLayout rootLayout;

  public final MaterialButton secondButton;

  public final View divider;

  public final MaterialButton thirdButton;

  /**
   * This view model is com.rallevex.lovedays.media.AlbumViewModel, a different class from the one
   * ActivityAlbumBinding takes.
   */
  public AlbumViewModel mViewModel;

  /**
   * The parameter order differs from the field declaration order, so an implementation must pass
   * its views in this order.
   */
  public ActivityAlbumsBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, ConstraintLayout rootLayout,
      FragmentContainerView fragmentContainer, MaterialButton secondButton,
      View divider, MaterialButton thirdButton) {
    // Reserves two observed local field slots, numbered 0 and 1, for the implementation's
    // onFieldChange.
    super(_bindingComponent, _root, 2);
    this.firstButton = firstButton;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
    this.divider = divider;
    this.thirdButton = thirdButton;
  }

  /**
   * This method is abstract, so storing the model and triggering a rebind are left to the
   * implementing class.
   */
  public abstract void setViewModel(AlbumViewModel viewModel);
}
