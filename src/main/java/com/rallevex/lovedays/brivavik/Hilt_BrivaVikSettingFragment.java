/*
 * Provides the Hilt glue for BrivaVikSettingFragment. It mirrors the BrivaVikFragment base: a
 * cached context wrapper, a lazily built FragmentComponentManager, one-time injection on attach
 * and Hilt's fragment ViewModel factory. getContext and onGetLayoutInflater expose the wrapped
 * context, so inflated views and context lookups reach this fragment's component.
 */
package com.rallevex.lovedays.brivavik;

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

import lovingdaycallback.BrivaVikSettingFragmentInjector;

public abstract class Hilt_BrivaVikSettingFragment extends BrivaVikBaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper on first use only. The current context is the base, and the
     * get-context-fix setting that getContext checks is recorded along with it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock over the volatile field ensures the component
        // manager is built once, even if threads race.
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }

        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // A detached fragment returns null unless the fix is disabled. Any other case hands out
        // the lazily created wrapper.
        if (context == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // Guarded by injected, so attaching through either overload requests the
        // BrivaVikSettingFragmentInjector only once. The cast throws if the component does not
        // implement it.
        if (!this.injected) {
            this.injected = true;
            BrivaVikSettingFragmentInjector injector = (BrivaVikSettingFragmentInjector) this.generatedComponent();
            BrivaVikSettingFragment fragment = (BrivaVikSettingFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views this fragment inflates see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentManager;
        boolean sameActivity;
        // Reattaching to an activity other than the one the existing wrapper was made for fails
        // the state check below.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            BrivaVikSettingFragmentInjector injector = (BrivaVikSettingFragmentInjector) this.generatedComponent();
            BrivaVikSettingFragment fragment = (BrivaVikSettingFragment) this;
            injector.getClass();
        }

    }
}
