/*
 * Declares the typed view handles and the view-model slot for the setting screen's binding. A
 * subclass finds the views, passes them through this constructor and implements setViewModel to
 * start a rebind.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;

public abstract class FragmentBrivaVikSettingBinding extends ViewDataBinding {
  public final MaterialButton addButton;

  public final AppCompatButton resetButton;

  public final AppCompatImageView coverView;

  public final ShapeableImageView avatarView1;

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView avatarView2;

  public final AppCompatImageView backButton;

  /**
   * Null by default. setViewModel is the declared way to supply it, and it is read on each rebind
   * and on each click.
   */
  public BrivaVikViewModel mViewModel;

  public FragmentBrivaVikSettingBinding(Object _bindingComponent, View _root,
      MaterialButton addButton, AppCompatButton resetButton, ConstraintLayout rootLayout,
      AppCompatImageView backButton, ShapeableImageView avatarView1,
      ShapeableImageView avatarView2, AppCompatImageView coverView) {
    // The 1 is the number of observed-field slots the base class reserves; loveDays is registered
    // in slot 0.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.resetButton = resetButton;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.coverView = coverView;
  }

  public abstract void setViewModel(BrivaVikViewModel viewModel);
}
