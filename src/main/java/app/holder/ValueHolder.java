/*
 * Holds one Value in a public final field, as a Holder.
 */
package app.holder;

import model.Value;

public final class ValueHolder implements Holder {

    public final Object value;

    public ValueHolder(Value value) {
        this.value = value;
    }
}
