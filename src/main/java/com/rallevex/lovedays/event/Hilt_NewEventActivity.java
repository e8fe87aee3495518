/*
 * Base for NewEventActivity that hooks it into Hilt. Its constructor adds an ActivityInjector as a
 * context-available listener, which fires during ComponentActivity's onCreate. generatedComponent
 * builds the component manager once, on first call, with double-checked locking, and the default
 * view-model factory is wrapped so Hilt view models resolve here.
 */
package com.rallevex.lovedays.event;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_NewEventActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NewEventActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads from each building a manager.
            synchronized (this.componentLock) {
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
