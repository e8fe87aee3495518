/*
 * Hilt base for the list item activity: an ActivityInjector is registered in the constructor to
 * run when the context becomes available, the component manager is created lazily when first
 * requested, and the default ViewModel factory goes through Hilt.
 */
package com.rallevex.lovedays.checklist;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_ListItemActivity extends BaseActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;
  public final Object componentLock;
  public boolean injected;

  public Hilt_ListItemActivity() {
    componentLock = new Object();
    injected = false;
    // Added in the constructor so it is registered before onCreate dispatches the
    // context-available callbacks.
    addOnContextAvailableListener(new ActivityInjector(this, 5));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets this unlocked check skip locking once set; the check inside the lock
    // prevents a duplicate manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Non-Hilt view models are passed on to the base factory given here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
