/*
 * Base for the crop screen that wires it into Hilt: the constructor registers an injector that
 * runs once a context is available, the component manager is created lazily on first request, and
 * view models get Hilt's activity factory wrapped around the default one.
 */
package com.rallevex.lovedays.brivavik.font_size;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.album.ui2.ActivityInjector;

import com.rallevex.lovedays.ui.activity.BaseActivity;

public abstract class Hilt_ImageCropActivity extends BaseActivity implements GeneratedComponentManager
{
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public Hilt_ImageCropActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 11));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one manager is created even if
        // several threads ask at the same time.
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
