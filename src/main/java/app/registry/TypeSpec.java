/*
 * Holds a source class, a target class and the Glide ResourceTranscoder for that pair. All three
 * are final and set only in the constructor.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TypeSpec {
    public final Class keyType;
    public final Class valueType;
    public final ResourceTranscoder factory;

    public TypeSpec(Class keyType, Class valueType, ResourceTranscoder factory) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.factory = factory;
    }
}
