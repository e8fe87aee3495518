/*
 * Base binding for a font size dialog layout with no named views, tracking no observable fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogFontSizeBinding extends ViewDataBinding {
  public DialogFontSizeBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
