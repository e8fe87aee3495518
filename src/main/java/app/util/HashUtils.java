package app.util;

/**
 * Small string and hash steps that data classes and queries repeat.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of value to hash, then multiplies by factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String appendParts(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndFinish(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
