package logging;

import android.app.Application;

/**
 * Switch for the ad layer's debug log (off unless a debug build turns it on), and the application
 * the ad providers are made with (set by AdInitializer).
 */
public final class DebugFlags {
    public static boolean logEnabled;

    public static Application application;

    /** The application set by AdInitializer; fails when ads were never set up. */
    public static Application requireApplication() {
        if (application == null) {
            throw new IllegalStateException("ads are not initialised");
        }
        return application;
    }

    private DebugFlags() {
    }
}
