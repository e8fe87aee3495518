/*
 * Gets the Application for Hilt's ApplicationContextModule. It reads the module's context, unwraps
 * it to its Application, checks that it is not null as a provided value, and returns it.
 */
package app.brivavik.callback;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AppModule implements Provider {
    public static Application getApplication(ApplicationContextModule contextModule) {
        Application p = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
        // Throws NullPointerException if no Application comes back, because a provides-method
        // result may not be null.
        Preconditions.checkNotNullFromProvides(p);
        return p;
    }
}
