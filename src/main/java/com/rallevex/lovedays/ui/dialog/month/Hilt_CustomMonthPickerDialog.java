/*
 * Connects the month picker dialog to Hilt dependency injection. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in a component-aware
 * ContextWrapper, and runs the injector on the first attach. Both onAttach overloads share the
 * injected flag and the wrapper, so injection runs once even if both are called, and the Activity
 * variant refuses reattachment to a different activity.
 */
package com.rallevex.lovedays.ui.dialog.month;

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

import com.rallevex.utils.dialog.TopShowDialog;

import monthpicker.CustomMonthPickerDialog_GeneratedInjector;

public abstract class Hilt_CustomMonthPickerDialog<T> extends TopShowDialog<T> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextInitialized;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean injected;
    public final Object componentLock = new Object();

    public Hilt_CustomMonthPickerDialog() {
        super();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked retest stops two threads from each creating one.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the framework context is null and no wrapper has been forced, so null is
        // returned instead of a wrapper around nothing.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs at most once; later calls keep the first wrapper, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The FragmentGetContextFix flag decides whether getContext keeps returning the
            // wrapper after the base context is gone.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the component is fetched, so any later attach call skips
        // injection.
        if (!injected) {
            this.injected = true;
            CustomMonthPickerDialog_GeneratedInjector injector = (CustomMonthPickerDialog_GeneratedInjector) generatedComponent();
            CustomMonthPickerDialog dialog = (CustomMonthPickerDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new ContextWrapper, so layouts inflated for this dialog use that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper mss = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws with the message below.
        Preconditions.checkState(mss == null || FragmentComponentManager.findActivity(mss) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            this.injected = true;
            CustomMonthPickerDialog_GeneratedInjector injector = (CustomMonthPickerDialog_GeneratedInjector) generatedComponent();
            CustomMonthPickerDialog dialog = (CustomMonthPickerDialog) this;
            injector.getClass();
        }
    }
}
