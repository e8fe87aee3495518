/*
 * Holds one process-wide, raw-typed concurrent map shared by every user.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
