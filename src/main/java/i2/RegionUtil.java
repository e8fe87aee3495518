package i2;

import android.content.Context;

import java.util.Locale;

/**
 * The region of the app's current locale, used to pick region-specific entries of the remote
 * parameters.
 */
public final class RegionUtil {
    private RegionUtil() {
    }

    /** The country code of the app's current locale, e.g. "cn" or "US" as the locale gives it. */
    public static String countryCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /** The upper-cased country code, the key of the region entries (e.g. "CN"). */
    public static String countryKey(Context context) {
        return countryCode(context).toUpperCase(Locale.ROOT);
    }
}
