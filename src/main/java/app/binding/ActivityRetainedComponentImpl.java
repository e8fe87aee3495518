/*
 * Holds one memoized provider for each of eight per-activity objects, ids 0 to 7 of
 * ServiceProvider, and builds activity components on top of itself. The singleton component
 * supplies the database those providers read, so every retained component gets its own wrappers
 * around the same database. Each ActivityComponent built here is a new ViewModelComponentImpl tied
 * to this instance.
 */
package app.binding;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Despite their names, ids 0 to 7 give, in field order, RetainedLifecycleImpl, AlbumDao,
     * AlbumStore, NoteRepository, ListItemInserter, ChecklistRemover, EventDeleter and
     * DaoHolderRef; the casts in ViewModelCreator rely on this mapping.
     */
    public Provider factoryProvider;
    public Provider databaseDaoProvider;
    public Provider repositoryProvider;
    public Provider noteDaoProvider;
    public Provider checklistDaoProvider;
    public Provider checklistRepositoryProvider;
    public Provider eventDaoProvider;
    public Provider fontSizeDaoProvider;
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // DoubleCheck.provider memoizes, so each wrapper is built on the first get and the same
        // instance is returned for the life of this component.
        this.factoryProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 0));
        this.databaseDaoProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 1));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 2));
        this.noteDaoProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 3));
        this.checklistDaoProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 4));
        this.checklistRepositoryProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 5));
        this.eventDaoProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 6));
        this.fontSizeDaoProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 7));
    }

    /**
     * Id 0 of the providers is the retained lifecycle, cleared with the activity's retained scope.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.factoryProvider.get();
    }

    /**
     * Each activity gets its own activity component over this retained one.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity argument is not stored; the built component depends only on the
                // singleton and retained components.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build makes a new component, but all of them share this instance's memoized
                // providers.
                return new ViewModelComponentImpl(singletonComponent, self);
            }
        };
    }
}
