package com.rallevex.lovedays.brivavik;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import lifecycle.d_2;

import r5.b_2;

public abstract class Hilt_BrivaVikShareActivity extends ShareBaseActivity implements b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public boolean injected = false;

    /**
     * The injection listener is registered in the constructor, before any onCreate call can fire
     * it.
     */
    public Hilt_BrivaVikShareActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
    }

    /**
     * Double-checked locking. The volatile field lets threads skip the lock safely once the
     * manager is set.
     */
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
