/*
 * Abstract binding holding a single text view field set by the subclass; the 0 means no observable
 * fields are watched.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {

  public final AppCompatTextView aboutText;

  public FragmentAboutBinding(Object _bindingComponent, View _root, AppCompatTextView aboutText) {
    super(_bindingComponent, _root, 0);
    this.aboutText = aboutText;
  }
}
