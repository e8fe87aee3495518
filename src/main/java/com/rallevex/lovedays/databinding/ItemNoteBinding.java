/*
 * Declares the views of a dated note group: an icon, day, month and side texts, two dividers and a
 * nested swipe list. It also holds the date and show-icon values that a subclass binds into these
 * views. Subclasses implement setDate and setShowIcon to store those values and schedule a rebind.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallevex.utils.view.SwipeRecyclerview;

import model.DateModel;

public abstract class ItemNoteBinding extends ViewDataBinding {
  /**
   * This field is boxed so it can be null; the subclass unboxes null as false.
   */
  public Boolean mShowIcon;

  public DateModel mDate;

  public final AppCompatImageView iconView;

  public final ConstraintLayout rootLayout;

  public final SwipeRecyclerview recyclerView;

  public final AppCompatTextView leftText;

  public final AppCompatTextView dayText;

  public final AppCompatTextView monthText;

  public final View topDivider;

  public final View bottomDivider;

  public ItemNoteBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, ConstraintLayout rootLayout, SwipeRecyclerview recyclerView,
      AppCompatTextView leftText, AppCompatTextView dayText, AppCompatTextView monthText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.leftText = leftText;
    this.dayText = dayText;
    this.monthText = monthText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setDate(DateModel date);

  public abstract void setShowIcon(Boolean showIcon);
}
