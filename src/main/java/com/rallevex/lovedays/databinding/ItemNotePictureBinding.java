/*
 * Declares a single-image row bound to a ThemeModel; the subclass's setTheme stores the theme and
 * schedules a rebind that loads the image.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.model.ThemeModel;

public abstract class ItemNotePictureBinding extends ViewDataBinding {
  public ThemeModel mTheme;

  public final ShapeableImageView imageView;

  public ItemNotePictureBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setTheme(ThemeModel theme);
}
