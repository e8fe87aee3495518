/*
 * Abstract binding that stores thirteen views passed in by a subclass in final fields, among them
 * a SwipeRecyclerview list. It also holds a BrivaVikViewModel reference. A concrete subclass must
 * implement setViewModel and updateViews.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.utils.view.SwipeRecyclerview;

public abstract class FragmentEventBinding extends ViewDataBinding {

  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final AppCompatImageView backImage;

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView avatarImage;

  public final ShapeableImageView coverImage;

  public final AppCompatImageView shareImage;

  public final SwipeRecyclerview eventList;

  public final View emptyView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView daysText;

  public final View dividerView;

  /**
   * Starts null and is not final; nothing in this class assigns it.
   */
  public BrivaVikViewModel mViewModel;

  public FragmentEventBinding(Object _bindingComponent, View _root, MaterialButton leftButton,
      MaterialButton rightButton, AppCompatImageView backImage, ConstraintLayout rootLayout,
      ShapeableImageView avatarImage, ShapeableImageView coverImage, AppCompatImageView shareImage,
      SwipeRecyclerview eventList, View emptyView, AppCompatTextView titleText,
      AppCompatTextView dateText, AppCompatTextView daysText, View dividerView) {
    // With 3, ViewDataBinding sizes its observer table for three local fields, ids 0 to 2, unlike
    // the 0 used by bindings that watch nothing.
    super(_bindingComponent, _root, 3);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.shareImage = shareImage;
    this.eventList = eventList;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.daysText = daysText;
    this.dividerView = dividerView;
  }

  /**
   * No default is given, so a concrete subclass must implement both this and updateViews.
   */
  public abstract void setViewModel(BrivaVikViewModel viewModel);

  /**
   * Takes no arguments, so whatever it refreshes comes from state the subclass already holds.
   */
  public abstract void updateViews();
}
