/*
 * Declares the view holder for a selection row, made of a button, an image, and name and date
 * texts that a subclass passes in. It binds no data variables and passes zero as the count of
 * observable fields to ViewDataBinding, so callers fill the public view fields themselves.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMoveSelectBinding extends ViewDataBinding {
  public final MaterialButton selectButton;

  public final ShapeableImageView imageView;

  public final AppCompatTextView nameText;

  public final AppCompatTextView dateText;

  public ItemMoveSelectBinding(Object _bindingComponent, View _root,
      MaterialButton selectButton, ShapeableImageView imageView, AppCompatTextView nameText,
      AppCompatTextView dateText) {
    super(_bindingComponent, _root, 0);
    this.selectButton = selectButton;
    this.imageView = imageView;
    this.nameText = nameText;
    this.dateText = dateText;
  }
}
