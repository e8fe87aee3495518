/*
 * Gives a splash activity on BaseActivity the same component setup as the album activity. An
 * ActivityInjector tagged 20 is registered at construction and fires when the context becomes
 * available. generatedComponent creates the shared ActivityComponentManager at most once and then
 * delegates to it.
 */
package com.rallevex.lovedays.ui.activity.splash;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.rallevex.lovedays.ui.activity.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;

	public final Object componentManagerLock = new Object();

   	public boolean injected = false;

	public Hilt_SplashActivity() {
      addOnContextAvailableListener(new ActivityInjector(this, 20));
	}

	@Override
	public final Object generatedComponent() {
		// The check is repeated under componentManagerLock because a racing thread may have
		// created the manager between the unlocked check and taking the lock.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
}
