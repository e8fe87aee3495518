/*
 * Groups several public hash maps and sets, a weak-key map and a dirty flag in one final holder
 * with no methods, so every holder of an instance reads and writes them directly.
 */
package app.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class CacheStore {
    public final HashMap entries = new HashMap<>();
    public final HashMap titles = new HashMap<>();
    public final HashMap urls = new HashMap<>();
    public final HashSet keys = new HashSet<>();
    public final HashSet tags = new HashSet<>();
    public final HashSet ids = new HashSet<>();
    public final HashMap sizes = new HashMap<>();
    public final HashSet names = new HashSet<>();
    public final WeakHashMap weakRefs = new WeakHashMap<>();
    public boolean dirty;
}
