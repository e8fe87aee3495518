/*
 * Holds typed handles for this screen's buttons, texts, avatars, icons, dividers and Flow helper,
 * plus the view-model slot, for a subclass to fill through the constructor.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;

public abstract class FragmentBrivavikBinding extends ViewDataBinding {
  public final MaterialButton addButton;

  public final MaterialButton settingsButton;

  public final View divider1;

  public final AppCompatTextView dayCountText;

  public final View divider2;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ShapeableImageView avatarView1;

  public final ShapeableImageView avatarView2;

  public final AppCompatTextView dateText;

  public final ConstraintLayout rootLayout;

  public final Flow flow;

  public final AppCompatImageView iconView1;

  public final AppCompatImageView iconView2;

  /**
   * Null by default; setViewModel is the declared way to supply it.
   */
  public BrivaVikViewModel mViewModel;

  public FragmentBrivavikBinding(Object _bindingComponent, View _root,
      MaterialButton addButton, MaterialButton settingsButton, ConstraintLayout rootLayout,
      Flow flow, ShapeableImageView avatarView1, ShapeableImageView avatarView2,
      AppCompatImageView iconView1, AppCompatImageView iconView2, View divider1, View divider2,
      AppCompatTextView dayCountText, AppCompatTextView titleText, AppCompatTextView dateText,
      AppCompatTextView subtitleText) {
    // Reserves 5 observed-field slots in the base class. The constructor's parameter order differs
    // from the field order, so views must be passed in the parameter order listed here, not the
    // field order.
    super(_bindingComponent, _root, 5);
    this.addButton = addButton;
    this.settingsButton = settingsButton;
    this.rootLayout = rootLayout;
    this.flow = flow;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dayCountText = dayCountText;
    this.titleText = titleText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(BrivaVikViewModel viewModel);
}
