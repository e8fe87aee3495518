package app.binding;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponentImpl extends BaseComponent {
    public final ApplicationContextModule applicationModule;
    public Provider databaseProvider;
    public Provider preferencesProvider;
    public final SingletonComponentImpl self;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.self = this;
        this.applicationModule = applicationModule;
        // self is assigned above, so the providers receive this rather than null.
        this.databaseProvider = DoubleCheck.provider(new SingletonValueProvider(this.self, 0));
        this.preferencesProvider = DoubleCheck.provider(new SingletonValueProvider(this.self, 1));
    }
}
