/*
 * Base for the crop screen that wires it into Hilt. The constructor registers an ActivityInjector
 * (code 13) to run once a context is available. generatedComponent lazily creates one
 * ActivityComponentManager per activity, and ViewModels default to Hilt's activity factory.
 */
package com.rallevex.lovedays.media.crop;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

public abstract class Hilt_ImageCropActivity extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ImageCropActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 13));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field plus the lock make sure that concurrent first
      // calls create only one manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
