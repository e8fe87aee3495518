package app.util;

/**
 * The step that data-class hashCode methods repeat for a String field.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of value to hash, then multiplies by factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
