package collect;

import java.util.Iterator;

/**
 * Base for iterators that only read: remove always throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
