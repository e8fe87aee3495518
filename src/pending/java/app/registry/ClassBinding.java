package app.registry;

import app.core.BindingHandler;

/**
 * Pairs a class with its handler; both fields are fixed at construction.
 */
public final class ClassBinding {
    public final Class type;
    public final BindingHandler handler;

    public ClassBinding(Class cls, BindingHandler handler) {
        this.type = cls;
        this.handler = handler;
    }
}
