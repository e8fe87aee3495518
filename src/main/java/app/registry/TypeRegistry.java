/*
 * Maps a triple of classes to a Glide LoadPath in an ArrayMap, guarded by locking the map itself.
 * register builds a MultiClassKey from the three classes and stores the handler. A null handler is
 * replaced by a shared placeholder LoadPath, so the stored value is never null.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    // Stored in place of a null handler.
    public static final LoadPath defaultHandler;
    public final ArrayMap handlers = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();

    static {
        // The placeholder's single DecodePath maps Object to Object with an empty decoder list and
        // a UnitTranscoder.
        DecodePath generatorState = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        defaultHandler = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(generatorState), null);
    }

    public final void register(Class keyType, Class valueType, Class viewModelType, LoadPath handler) {
        MultiClassKey key;
        ArrayMap arrayMap = this.handlers;
        // Locking the map serialises concurrent register calls. A later register with the same
        // three classes replaces the earlier value.
        synchronized (arrayMap) {
            key = new MultiClassKey(keyType, valueType, viewModelType);
            LoadPath value = handler;
            if (handler == null) {
                value = defaultHandler;
            }
            arrayMap.put(key, value);
        }
    }
}
