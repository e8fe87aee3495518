/*
 * Reports whether the runtime's Conscrypt version is at least 2.1.0, comparing major, then minor,
 * then patch, and whether OkHttp's Conscrypt platform is supported.
 */
package app.calendar;

import okhttp3.internal.platform.ConscryptPlatform;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtil {
    public static boolean isConscryptAtLeast21() {
        Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }

    public static boolean isConscryptFeatureEnabled() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
