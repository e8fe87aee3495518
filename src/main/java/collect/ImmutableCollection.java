package collect;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections in this package (Guava's ImmutableCollection shape): the
 * subclasses copy their elements out with copyIntoArray and cache their list view in asListCache.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    public transient ImmutableList asListCache;

    /** Copies the elements to the start of dst and returns the index after the last one. */
    public int copyIntoArray(Object[] dst) {
        int i = 0;
        for (Object element : this) {
            dst[i++] = element;
        }
        return i;
    }

    /** The backing array, or null when the elements are not held in one. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
