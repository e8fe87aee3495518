/*
 * Hands out its one element on the first next call and then reports no more; done flips once and
 * is never reset.
 */
package collect;

import java.util.NoSuchElementException;

/**
 * Read-only iterator over a single element.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        // A second next throws, as Iterator requires once hasNext is false.
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
