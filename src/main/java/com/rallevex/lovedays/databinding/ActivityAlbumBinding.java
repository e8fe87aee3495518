/*
 * Abstract binding for the album screen. It keeps five views and the AlbumViewModel, which the
 * implementation reads for button text and click handling.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.ui.activity.album.AlbumViewModel;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  public final View divider;

  public final MaterialButton firstButton;

  public final FragmentContainerView fragmentContainer;

  public final ConstraintLayout rootLayout;

  public final MaterialButton secondButton;

  public AlbumViewModel mViewModel;

  public ActivityAlbumBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FragmentContainerView fragmentContainer,
      MaterialButton firstButton, View divider, MaterialButton secondButton) {
    // One observed local field, which the implementation uses as slot 0 for the view model's
    // banner LiveData.
    super(_bindingComponent, _root, 1);
    this.divider = divider;
    this.firstButton = firstButton;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
  }

  /**
   * Implemented to store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(AlbumViewModel viewModel);
}
