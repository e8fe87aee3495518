/*
 * Creates the two singleton values by id: 0 builds the Room database file "lovedays.db" with seven
 * migrations, 1 opens the "lovedays" SharedPreferences, both from the application context. It does
 * no caching; SingletonComponentImpl wraps it in DoubleCheck so each is made once.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import app.di.DatabaseModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.rallevex.lovedays.data.AppDatabase;

public final class SingletonValueProvider implements Provider {
    public final SingletonComponentImpl singletonComponent;
    public final int providerId;

    public SingletonValueProvider(SingletonComponentImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        int i = this.providerId;
        if (i == 0) {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            // rejects a null context
            Preconditions.checkNotNullFromProvides(context);
            // No destructive fallback is set, so if the stored schema version has no migration
            // path in this list, Room throws when the database is opened rather than wiping it.
            AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "lovedays.db").addMigrations(DatabaseModule.MIGRATION_1_2, DatabaseModule.SECOND_MIGRATION, DatabaseModule.THIRD_MIGRATION, DatabaseModule.FOURTH_MIGRATION, DatabaseModule.FIFTH_MIGRATION, DatabaseModule.SIXTH_MIGRATION, DatabaseModule.SEVENTH_MIGRATION).build();
            return database;
        } else if (i == 1) {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            Preconditions.checkNotNullFromProvides(context);
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("lovedays", 0);
            return sharedPreferences;
        } else {
            // Ids other than 0 and 1 fail here.
            throw new AssertionError(i);
        }
    }
}
