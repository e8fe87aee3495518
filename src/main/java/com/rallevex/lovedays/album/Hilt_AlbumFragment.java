/*
 * Hilt base for AlbumFragment. It wraps the host context in a component-aware ContextWrapper,
 * builds the fragment component lazily, and hands inflated views a LayoutInflater bound to that
 * wrapper. The two onAttach overloads share initializeComponentManager and the injected flag, so
 * only the first attach runs the injection step.
 */
package com.rallevex.lovedays.album;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

import albumui.AlbumFragmentInjector;

public abstract class Hilt_AlbumFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Component-aware wrapper around the host context, created on the first getContext or attach.
     */
    public ContextWrapper componentManager;

    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the fragment detaches.
     */
    public boolean contextCreated;

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null, and null is returned unless the fix is
        // disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();

        if (!injected) {
            injected = true;
            // The cast fails at once if the component is not an AlbumFragmentInjector; getClass()
            // only forces a null check on it.
            AlbumFragmentInjector injector = (AlbumFragmentInjector) generatedComponent();
            AlbumFragment albumFragment = (AlbumFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context, so they can reach the fragment
        // component.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }

    /**
     * Called on every attach and from getContext, but it builds the wrapper only while it is still
     * null.
     */
    public final void initializeComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the context present at first initialization.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity view) {
        super.onAttach(view);
        // A fragment kept across activities would arrive here with a different activity; the check
        // throws rather than reuse the old component.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == view, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!injected) {
            injected = true;
            AlbumFragmentInjector injector = (AlbumFragmentInjector) generatedComponent();
            AlbumFragment albumFragment = (AlbumFragment) this;
            injector.getClass();
        }
    }
}
