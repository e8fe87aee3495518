package app.net;

import java.util.HashMap;
import java.util.Locale;

/**
 * Header map whose keys ignore case: every key is stored and looked up lower-cased.
 */
public final class CaseInsensitiveMap extends HashMap<String, Object> {
    @Override
    public Object put(String key, Object value) {
        return super.put(key.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public Object get(Object key) {
        return super.get(key.toString().toLowerCase(Locale.ROOT));
    }
}
