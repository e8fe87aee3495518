package com.rallevex.lovedays.note;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.brivavik.ShareBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.ViewModelFactories;

import components.ComponentManager;

import app.album.ui2.ActivityInjector;

/**
 * Base for NoteShareActivity. It creates the activity component on first use and sends default
 * view model creation through the component's factories.
 */
public abstract class Hilt_NoteShareActivity extends ShareBaseActivity implements ComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NoteShareActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read safe to publish, and
        // the lock means only one manager is ever created.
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
        return ViewModelFactories.forActivity(this,
                super.getDefaultViewModelProviderFactory());
    }
}
