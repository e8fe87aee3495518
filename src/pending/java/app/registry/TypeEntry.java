package app.registry;

import app.core.EntryFactory;

/**
 * Pairs a class with its entry factory; both fields are fixed.
 */
public final class TypeEntry {
    public final Class type;
    public final EntryFactory factory;

    public TypeEntry(Class type, EntryFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
