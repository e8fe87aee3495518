/*
 * Abstract binding for the about screen that holds one view reference and declares no observed
 * fields or variables.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final View aboutContent;

  public ActivityAboutBinding(Object _bindingComponent, View _root, View aboutContent) {
    super(_bindingComponent, _root, 0);
    this.aboutContent = aboutContent;
  }
}
