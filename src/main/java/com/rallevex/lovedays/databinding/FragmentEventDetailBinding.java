/*
 * Declares typed handles for the event detail views and the EventModel slot; a subclass fills them
 * through the constructor and implements setEvent to refresh.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.event.EventModel;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imageView;

  public final View overlayView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView daysView;

  public final AppCompatTextView descriptionView;

  public final View dividerView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView remarkView;

  public EventModel mEvent;

  public FragmentEventDetailBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView imageView, View overlayView,
      View dividerView, AppCompatTextView titleView, AppCompatTextView dateView,
      AppCompatTextView daysView, AppCompatTextView descriptionView,
      AppCompatTextView remarkView) {
    // No observed-field slots are reserved, so edits made to the event's fields are not watched
    // and show only after another setEvent call.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.dateView = dateView;
    this.daysView = daysView;
    this.descriptionView = descriptionView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.remarkView = remarkView;
  }

  public abstract void setEvent(EventModel event);
}
