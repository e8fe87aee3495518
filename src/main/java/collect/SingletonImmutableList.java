/*
 * Holds exactly one element as an immutable collection, with contains, hashCode and toString all
 * delegating to that element.
 */
package collect;

import java.util.Iterator;

public final class SingletonImmutableList extends ImmutableCollection {
    public final transient Object element;

    public SingletonImmutableList(Object element) {
        this.element = element;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst needs at least one slot; the element goes to index 0 and the count 1 is returned.
        dst[0] = element;
        return 1;
    }

    @Override
    public final boolean contains(Object o) {
        // equals is called on the stored element, so that element must be non-null.
        return element.equals(o);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String elementToString = element.toString();
        // Capacity is the element's text length plus two for the brackets, e.g. "ab" gives
        // capacity 4 and "[ab]".
        return new StringBuilder(String.valueOf(elementToString).length() + 2)
                .append('[')
                .append(elementToString)
                .append(']')
                .toString();
    }
}
