/*
 * Adds Hilt setup to BrivaVikFragment. On attach, the fragment wraps its host context in a Hilt
 * context wrapper, created once and cached in componentManager. It then requests its injector from
 * a lazily created FragmentComponentManager, a step guarded so it happens only once. getContext
 * and onGetLayoutInflater both hand out that wrapper, so views and lookups see the fragment's
 * component. The default ViewModel factory is swapped for Hilt's fragment factory.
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

import lovingdaycallback.BrivaVikFragmentInjector;

public abstract class Hilt_BrivaVikFragment extends BrivaVikBaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the Hilt context wrapper only the first time, from the host context. The
     * get-context-fix flag is read at the same moment, and getContext later uses it.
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
        // Same double-checked locking as the activity. Concurrent first calls still create only
        // one FragmentComponentManager.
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
        // While the fragment is detached and the fix is active, this returns null as the plain
        // Fragment would. Otherwise it returns the cached wrapper and creates it if needed.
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
        // The injected flag is shared by both onAttach overloads, so injection happens once,
        // whichever runs first. Casting the component to BrivaVikFragmentInjector fails fast if
        // the component has the wrong type.
        if (!this.injected) {
            this.injected = true;
            BrivaVikFragmentInjector injector = (BrivaVikFragmentInjector) this.generatedComponent();
            BrivaVikFragment fragment = (BrivaVikFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated by this fragment resolve their
        // context to the fragment's Hilt component instead of the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentManager;
        boolean sameActivity;
        // If a wrapper already exists and was built for a different activity, the fragment was
        // kept across hosts. checkState then throws with the message below.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            BrivaVikFragmentInjector injector = (BrivaVikFragmentInjector) this.generatedComponent();
            BrivaVikFragment fragment = (BrivaVikFragment) this;
            injector.getClass();
        }

    }
}
