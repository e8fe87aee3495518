package com.rallevex.lovedays.ui.dialog.month;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;
import com.rallevex.utils.dialog.TopShowDialog;

import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.j_2;

import monthpicker.CustomMonthPickerDialog_GeneratedInjector;

import lifecycle.d_2;

import r5.b_2;

import app.util3.x_2;

/**
 * Base for CustomMonthPickerDialog that sets up its Hilt component context and runs injection
 * once.
 */
public abstract class Hilt_CustomMonthPickerDialog<T> extends TopShowDialog<T> implements b_2 {
    public j_2 componentManager;
    public boolean contextInitialized;
    public volatile h_2 generatedComponentHolder;
    public boolean injected;
    public final Object componentLock = new Object();

    public Hilt_CustomMonthPickerDialog() {
        super();
        this.injected = false;
    }

    @Override
    public final Object e() {
        // Double-checked locking. The holder is volatile, so other threads see it fully built, and
        // the lock ensures it is created only once.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new h_2(this);
                }
            }
        }
        return generatedComponentHolder.e();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context to build on, so this returns null the way a
        // detached fragment would.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.b(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Built once. Later calls keep the first manager.
        if (componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.contextInitialized = x_2.B(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag keeps injection from running twice when both onAttach overloads fire
        // for one attach.
        if (!injected) {
            this.injected = true;
            CustomMonthPickerDialog_GeneratedInjector injector = (CustomMonthPickerDialog_GeneratedInjector) e();
            CustomMonthPickerDialog dialog = (CustomMonthPickerDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new j_2, so layouts inflated for this dialog use that
        // context.
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 mss = this.componentManager;
        // A null manager means this is the first attach. Otherwise, as the message says, the
        // fragment must not be reattached to a different activity.
        f_2.h(mss == null || h_2.b(mss) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            this.injected = true;
            CustomMonthPickerDialog_GeneratedInjector injector = (CustomMonthPickerDialog_GeneratedInjector) e();
            CustomMonthPickerDialog dialog = (CustomMonthPickerDialog) this;
            injector.getClass();
        }
    }
}
