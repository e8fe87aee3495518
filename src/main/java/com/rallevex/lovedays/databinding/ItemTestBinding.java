/*
 * Declares a binding with no mapped views that holds only a text value, which a subclass stores
 * through setText.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTestBinding extends ViewDataBinding {
  public String mText;

  public ItemTestBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setText(String text);
}
