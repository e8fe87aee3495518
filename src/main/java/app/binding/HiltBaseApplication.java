/*
 * Builds the application's singleton component lazily through a component manager. On the first
 * onCreate it checks the types of the component and of the application before the platform's own
 * onCreate runs.
 */
package app.binding;

import android.app.Application;

import com.rallevex.lovedays.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application
        implements GeneratedComponentManager {

    /**
     * The manager runs this factory the first time generatedComponent is called. The application
     * itself is passed in as the context module.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps the casts to a single run. A component that is not an AppComponent, or an
        // application that is not an App, throws ClassCastException before super.onCreate.
        if (!injected) {
            injected = true;
            // App has no injected members; only the component and application types are checked
            AppComponent component = (AppComponent) generatedComponent();
            App app = (App) this;
            component.getClass();
        }
        super.onCreate();
    }
}
