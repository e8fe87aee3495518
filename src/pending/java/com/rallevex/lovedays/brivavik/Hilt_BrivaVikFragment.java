package com.rallevex.lovedays.brivavik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.j_2;

import lovingdaycallback.BrivaVikFragmentInjector;

import lifecycle.d_2;

import r5.b_2;

import app.util3.x_2;

public abstract class Hilt_BrivaVikFragment extends BrivaVikBaseFragment implements b_2 {
    public j_2 componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the context wrapper once and reuses it on every later call.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new j_2(context, this);
            this.disableGetContextFix = x_2.B(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field makes the manager visible to threads that skip
     * the lock.
     */
    @Override
    public final Object e() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }

        }

        return this.generatedComponentManager.e();
    }

    /**
     * Returns null only while detached and the flag is unset. Otherwise it returns the same
     * wrapper every time.
     */
    @Override
    public final Context getContext() {
        Context context = super.getContext();
        if (context == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads may run. The injected flag makes injection happen only once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            BrivaVikFragmentInjector injector = (BrivaVikFragmentInjector) this.e();
            BrivaVikFragment fragment = (BrivaVikFragment) this;
            injector.injectBrivaVikFragment(fragment);
        }

    }

    /**
     * Inflated views get a context that wraps this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    /**
     * sameActivity is false only when a wrapper already exists for a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 context = this.componentManager;
        boolean sameActivity;
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        f_2.h(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            BrivaVikFragmentInjector injector = (BrivaVikFragmentInjector) this.e();
            BrivaVikFragment fragment = (BrivaVikFragment) this;
            injector.injectBrivaVikFragment(fragment);
        }

    }
}
