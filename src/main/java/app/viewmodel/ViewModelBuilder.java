/*
 * Collects the SavedStateHandle for one view model and builds a ScopedViewModelFactory from it,
 * together with the singleton and activity-retained components given to the constructor. The
 * caller sets the handle through savedStateHandle, which returns this builder so the calls chain,
 * and then calls build.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.binding.ActivityRetainedComponentImpl;
import app.binding.ScopedViewModelFactory;
import app.binding.SingletonComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one view model over the activity's retained component, with
 * that view model's SavedStateHandle.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Not final: it stays null until savedStateHandle is called, and build passes whatever it
     * holds at that moment.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call makes a new factory over the same two components.
        return new ScopedViewModelFactory(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
