/*
 * Provides the Hilt dependency component and the view-model factory for an album activity built on
 * BaseActivity. The constructor registers an ActivityInjector, tagged 19, to run once a context is
 * attached. The component manager is created on the first call to generatedComponent, and every
 * later call reuses it.
 */
package com.rallevex.lovedays.ui.activity.album;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

public abstract class Hilt_AlbumActivity extends BaseActivity implements GeneratedComponentManager {
	
	public volatile ActivityComponentManager componentManager;
	
	public final Object componentManagerLock = new Object();
	
	public boolean injected = false;
	
	public Hilt_AlbumActivity() {

		addOnContextAvailableListener(new ActivityInjector(this, 19));
	}

    @Override
    public final Object generatedComponent() {
		// The field is volatile, so calls after the first skip the lock. The second null check
		// inside the lock stops two threads from each creating a manager.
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
		// Wraps the inherited factory, so view models can also come from the activity's component.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
}
