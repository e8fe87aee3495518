/*
 * Application-wide component: holds the context module and two memoized providers, the Room
 * database (id 0) and the SharedPreferences (id 1), both built by SingletonValueProvider.
 * Activity-retained components are created from it and read the database through databaseProvider.
 */
package app.binding;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class SingletonComponentImpl extends BaseComponent {
    public final ApplicationContextModule applicationModule;
    public Provider databaseProvider;
    public Provider preferencesProvider;
    public final SingletonComponentImpl self;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        // self must be assigned before the providers are created, because they capture this.self;
        // reversed, they would hold null.
        this.self = this;
        this.applicationModule = applicationModule;
        this.databaseProvider = DoubleCheck.provider(new SingletonValueProvider(this.self, 0));
        this.preferencesProvider = DoubleCheck.provider(new SingletonValueProvider(this.self, 1));
    }

    /**
     * Each activity's retained (ViewModel-scoped) component is built over this singleton one.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponent build() {
                // Each build gives a new retained component with its own providers, while the
                // database and preferences stay shared here.
                return new ActivityRetainedComponentImpl(self);
            }
        };
    }

    /**
     * No module contributes the flag, so fragments keep Hilt's default getContext() fix.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
