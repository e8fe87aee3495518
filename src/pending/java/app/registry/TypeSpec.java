package app.registry;

import app.core.SpecFactory;

/**
 * Pairs a key type and value type with the factory for them.
 */
public final class TypeSpec {
    public final Class keyType;
    public final Class valueType;
    public final SpecFactory factory;

    public TypeSpec(Class keyType, Class valueType, SpecFactory factory) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.factory = factory;
    }
}
