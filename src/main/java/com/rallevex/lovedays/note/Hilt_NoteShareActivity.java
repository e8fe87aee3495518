/*
 * Ties the note share screen, built on ShareBaseActivity, into Hilt. The constructor registers an
 * injector for when the context becomes available. A single lazily built ActivityComponentManager
 * supplies the component, and the default ViewModel factory is wrapped so that Hilt can construct
 * injected ViewModels.
 */
package com.rallevex.lovedays.note;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.brivavik.ShareBaseActivity;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_NoteShareActivity extends ShareBaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NoteShareActivity() {
        // Registered before any lifecycle callback so that injection can run as soon as a context
        // exists.
        addOnContextAvailableListener(new ActivityInjector(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free first check, then a locked second check, so concurrent callers share one
        // manager.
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
        // The inherited factory remains the fallback for ViewModels outside Hilt.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
