package com.rallevex.lovedays.media;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import lifecycle.d_2;

public abstract class Hilt_AlbumActivity extends BaseActivity implements r5.b_2
{
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    
    /**
     * Injection is deferred to a listener that runs once the activity has a context.
     */
    public Hilt_AlbumActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 12));
    }
    
    @Override
    public final Object e() {
        // Volatile read plus a locked second check create the component manager exactly once, even
        // under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return this.componentManager.e();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
