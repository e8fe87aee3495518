/*
 * Hilt base for the media preview activity. Its constructor registers an ActivityInjector with
 * code 14 as a context-available listener. generatedComponent creates the ActivityComponentManager
 * on first use and reuses it afterwards. Default ViewModels come from Hilt's activity factory
 * wrapped around the inherited one.
 */
package com.rallevex.lovedays.media.preview;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

public abstract class Hilt_MediaPreviewBaseActivity extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_MediaPreviewBaseActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 14));
   }

   @Override
   public final Object generatedComponent() {
      // Checked once without the lock and again inside it, so racing first callers still end up
      // sharing one manager.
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
