/*
 * Provides Hilt setup for the share activity, layered over ShareBaseActivity. A listener runs
 * injection once the context is available, the component manager is built lazily, and Hilt's
 * activity ViewModel factory is used with the platform factory as fallback.
 */
package com.rallevex.lovedays.brivavik;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_BrivaVikShareActivity extends ShareBaseActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_BrivaVikShareActivity() {
        // Registered in the constructor so injection is already done when the context becomes
        // available, before onCreate code in subclasses runs.
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the locked recheck
        // prevents a second manager from being created.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
