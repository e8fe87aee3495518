/*
 * Hilt base for MoveSelectActivity. It registers an injector that runs when the context becomes
 * available, creates the activity component on first use with double-checked locking, and routes
 * default ViewModel creation through Hilt's factory, so injected view models receive their
 * dependencies.
 */
package com.rallevex.lovedays.album;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_MoveSelectActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile, so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_MoveSelectActivity() {
        // Registered in the constructor, so injection runs during onCreate, before subclass code
        // touches injected fields.
        addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory; view models unknown to Hilt fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
