package com.rallevex.lovedays.brivavik;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.album.ui2.ActivityInjector;

import lifecycle.d_2;

import r5.b_2;

public abstract class Hilt_BrivaVikActivity extends BaseActivity implements b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before onCreate runs.
     */
    public Hilt_BrivaVikActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    /**
     * Double-checked locking. The field is volatile so that a thread skipping the lock still sees
     * a fully built manager.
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
