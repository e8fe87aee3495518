/*
 * Base for the album screen that hooks it into Hilt: the constructor registers an injector that
 * runs once a context is available, the component manager is built lazily on first request, and
 * default view models come from Hilt's activity factory.
 */
package com.rallevex.lovedays.media;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

public abstract class Hilt_AlbumActivity extends BaseActivity implements GeneratedComponentManager
{
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public Hilt_AlbumActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 12));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field lets exactly one manager be created when
        // several threads make the first call at once.
        if (this.componentManager == null) {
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
