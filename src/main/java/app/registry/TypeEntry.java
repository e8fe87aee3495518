/*
 * Pairs a class with a Glide Encoder, storing both as given with no checks.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

public final class TypeEntry {
    public final Class type;
    public final Encoder factory;

    public TypeEntry(Class type, Encoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
