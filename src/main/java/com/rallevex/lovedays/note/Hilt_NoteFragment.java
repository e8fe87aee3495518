/*
 * Connects the note list fragment to Hilt. The fragment's context is replaced by a wrapper from
 * FragmentComponentManager, which initComponentManager builds lazily on the first attach or
 * context lookup. That same wrapper backs getContext, and the layout inflater is cloned into a
 * wrapper for this fragment. Both onAttach overloads build the wrapper and set the injected flag
 * once. generatedComponent lazily creates a single FragmentComponentManager under componentLock.
 */
package com.rallevex.lovedays.note;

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

import notes.NoteFragmentGeneratedInjector;

public abstract class Hilt_NoteFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Wrapped context. It stays null until initComponentManager runs against the fragment's host
     * context.
     */
    public ContextWrapper fragmentComponentManager;
    /**
     * Read when the wrapper is built. When this flag is set, getContext no longer returns null
     * early.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no base context. Unless the fix flag is set, return null instead
        // of building a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Injection runs only once per fragment instance
        if (!injected) {
            injected = true;
            NoteFragmentGeneratedInjector injector = (NoteFragmentGeneratedInjector) generatedComponent();
            NoteFragment fragment = (NoteFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a fragment-bound wrapper lets views inflated here resolve
        // through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag, so later attaches keep the
        // original wrapper.
        if (fragmentComponentManager == null) {
            Context context = super.getContext();
            fragmentComponentManager =
                    FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = fragmentComponentManager;
        // A later attach to a different activity fails this check, because the existing wrapper
        // still points at the first activity. The first attach passes because the wrapper is still
        // null.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            NoteFragmentGeneratedInjector injector = (NoteFragmentGeneratedInjector) generatedComponent();
            NoteFragment fragment = (NoteFragment) this;
        }
    }
}
