package com.rallevex.lovedays.event;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.brivavik.ShareBaseActivity;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.b_2;

import app.album.ui2.ActivityInjector;

import viewmodel.ViewModelFactories;

public abstract class Hilt_EventShareActivity extends ShareBaseActivity implements ComponentHolder {
    public volatile b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EventShareActivity() {
        // The listener runs once the context is available, during super.onCreate, so injection
        // happens before subclass code continues.
        this.addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give one component manager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new b_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
