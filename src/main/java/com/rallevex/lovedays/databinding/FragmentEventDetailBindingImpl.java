/*
 * Fills the event detail views from one EventModel. setEvent stores it, raises flag 0x1 and
 * requests a rebind, then executeBindings reads the title and background and hands the whole event
 * to BindingAdapters for the date and countdown texts. No LiveData is observed, so only setEvent
 * or invalidateAll cause a redraw.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallevex.lovedays.R;

import app.event.EventModel;

import binding.BindingAdapters;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider_view, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  public FragmentEventDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Nine slots: tagged views fill 0 to 6, and divider_view and toolbar take 7 and 8 from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentEventDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (View) bindings[8]
        , (View) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        )
    ;
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    this.daysView.setTag(null);
    this.descriptionView.setTag(null);
    this.remarkView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit and lies inside mask 0x3, so the first pass draws every view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 4 routes to setEvent; any other id returns false.
    if (4 == variableId) {
      setEvent((EventModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEvent(EventModel event) {
    this.mEvent = event;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and clear under the lock, so a setEvent that arrives during the pass leads to another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventModel event = mEvent;

    String eventTitle = null;
    String eventBackground = null;
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null event, title and background stay null and the adapters below receive the null
      // event itself.
      if (event != null) {
        // read event.title
        eventTitle = event.title;
        // read event.background
        eventBackground = event.background;
      }
    }
    // Same mask as above, so a pass with either bit redraws every view from one snapshot of the
    // event.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadHomeImage(this.imageView, eventBackground);
      BindingAdapters.setDaysUntilText(this.titleView, event);
      BindingAdapters.setCountdownText(this.dateView, event);
      BindingAdapters.setCountdownTextShort(this.daysView, event);
      BindingAdapters.setDateWithWeekday(this.descriptionView, event);
      // remarkView shows event.title, while titleView gets whatever text setDaysUntilText builds.
      TextViewBindingAdapter.setText(this.remarkView, eventTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): event
      flag 1 (0x2L): null
  flag mapping end*/
}
