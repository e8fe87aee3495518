/*
 * Base for EventFragment that connects it to Hilt. Its getContext and layout inflater hand out
 * wrappers tied to the fragment's component, the component manager is made lazily with
 * double-checked locking, view models come from a Hilt-aware factory, and the first attach looks
 * the component up as an EventFragmentInjector. injected guards that lookup, because the Activity
 * and Context overloads of onAttach both run for one attach.
 */
package com.rallevex.lovedays.event;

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

import events.EventFragmentInjector;

public abstract class Hilt_EventFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read together with the wrapper; if set, a detached fragment still gets the wrapper from
     * getContext.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so threads reading it without the lock see the constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        // The wrapper and the flag are set together, once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locked recheck: only one thread builds the manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null once detached, matching super, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context that leads back to the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their injected arguments; other classes fall back to the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Reattaching to another activity fails here, because the existing wrapper still points at
        // the first host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // resolve the component on first attach
        if (!this.injected) {
            // Marked first, so the overload that runs second in the same attach does nothing.
            this.injected = true;
            // Casting fails if the component lacks the injector interface.
            EventFragmentInjector injector = (EventFragmentInjector) this.generatedComponent();
            EventFragment fragment = (EventFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // resolve the component on first attach
        if (!this.injected) {
            this.injected = true;
            EventFragmentInjector injector = (EventFragmentInjector) this.generatedComponent();
            EventFragment fragment = (EventFragment) this;
            injector.getClass();
        }
    }
}
