/*
 * Ties the new-note screen into Hilt. The constructor registers an injector that runs when the
 * activity's context becomes available. generatedComponent lazily builds one
 * ActivityComponentManager per activity and returns its component. The default ViewModel factory
 * is routed through Hilt so that injected ViewModels can be created.
 */
package com.rallevex.lovedays.note;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.album.ui2.ActivityInjector;

public abstract class Hilt_NewNoteActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NewNoteActivity() {
        // The listener is registered in the constructor so that it is already in place when the
        // context first becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 15));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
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
        // The superclass factory is passed as the fallback for ViewModels that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
