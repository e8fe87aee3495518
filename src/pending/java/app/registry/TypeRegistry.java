package app.registry;

import androidx.collection.ArrayMap;

import app.handler.GeneratorState;
import app.handler.TypeHandler;
import app.keys.ClassKey;
import app.util2.MiscUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a key built from three classes to the handler registered for it.
 */
public final class TypeRegistry {
    // Stored in place of a null handler.
    public static final TypeHandler defaultHandler;
    /**
     * ArrayMap is not thread-safe, so every access goes through a lock on this map.
     */
    public final ArrayMap handlers = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();

    static {
        // Built once at class load, so every null registration shares this one instance.
        GeneratorState generatorState = new GeneratorState(Object.class, Object.class, Object.class, Collections.emptyList(), new MiscUtils(), null);
        defaultHandler = new TypeHandler(Object.class, Object.class, Object.class, Collections.singletonList(generatorState), null);
    }

    /**
     * A later registration with an equal key replaces the earlier handler.
     */
    public final void register(Class keyType, Class valueType, Class viewModelType, TypeHandler handler) {
        ClassKey key;
        ArrayMap arrayMap = this.handlers;
        synchronized (arrayMap) {
            key = new ClassKey(keyType, valueType, viewModelType);
            TypeHandler value = handler;
            if (handler == null) {
                value = defaultHandler;
            }
            arrayMap.put(key, value);
        }
    }
}
