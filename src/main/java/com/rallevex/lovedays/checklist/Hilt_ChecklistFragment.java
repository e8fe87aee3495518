/*
 * Hilt base for the checklist fragment: the dependency component is created lazily, the fragment's
 * context is wrapped so lookups reach that component, and the default ViewModel factory goes
 * through Hilt. On attach the wrapper is made first and the component is then fetched a single
 * time, guarded by injectionDone. Both getContext and onGetLayoutInflater return the
 * component-aware context, so views inflated here receive it.
 */
package com.rallevex.lovedays.checklist;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

import checklistsupport.AlbumFragmentCallback;

public abstract class Hilt_ChecklistFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * volatile so that generatedComponent's double-checked locking hands other threads a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock;
  /**
   * Stores what isFragmentGetContextFixDisabled returned when the wrapper was made; getContext
   * consults it.
   */
  public boolean injected;
  /**
   * Ensures the once-only block in the two onAttach overloads runs on the first attach only.
   */
  public boolean injectionDone;
  /**
   * Made on the first attach and kept afterwards; onAttach(Activity) checks that a new activity
   * matches the one behind it.
   */
  public ContextWrapper componentContext;

  public Hilt_ChecklistFragment() {
    componentLock = new Object();
    injectionDone = false;
  }

  @Override
  public final Object generatedComponent() {
    // Skips the lock once the manager is set; the check repeated inside the lock prevents a second
    // manager when two threads race past the first check.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper; it survives detachment and is reused.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, before attach or after detach, this returns null unless the stored
    // flag is true, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates Hilt view models and passes other requests to the base factory given
    // here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Made before the once-only block so getContext has the wrapper as soon as attachment begins.
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Nothing is injected; the casts only check the component and host types.
      AlbumFragmentCallback entryPoint = (AlbumFragmentCallback) generatedComponent();
      ChecklistFragment fragment = (ChecklistFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException if an existing wrapper's activity is not the activity now
    // attaching, which happens when the fragment is kept across activity recreation.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Mirrors the Context overload; the flag keeps this block from running twice when both
      // overloads fire.
      AlbumFragmentCallback entryPoint = (AlbumFragmentCallback) generatedComponent();
      ChecklistFragment fragment = (ChecklistFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware context into every view inflated for this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
