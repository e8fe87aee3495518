/*
 * Holds two buttons and two wheel views, named hour and minute, for a time dialog layout, as final
 * non-null references a subclass passes in once. The 0 given to the base constructor means no
 * observable fields are tracked, so these four references are the class's whole state.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class CustomTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  public CustomTimeDialogBinding(Object _bindingComponent, View _root,
      AppCompatButton leftButton, AppCompatButton rightButton, WheelView hourWheel,
      WheelView minuteWheel) {
    super(_bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }
}
