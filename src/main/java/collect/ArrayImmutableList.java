/*
 * Holds an immutable, array-backed collection with a separate hash table for lookups. elements
 * keeps the order used for copying and iteration, table answers contains by open addressing, and
 * hash is the precomputed hash code. Iteration goes through a list view that is built on first use
 * and then cached.
 */
package collect;

import java.util.Iterator;

public final class ArrayImmutableList extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int hash, tableMask, size;

    public static final ArrayImmutableList EMPTY =
            new ArrayImmutableList(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public ArrayImmutableList(Object[] elements, int hash, Object[] table, int tableMask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.tableMask = tableMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, size);
        return 0 + size;
    }

    @Override
    public final boolean contains(Object o) {
        // Null is reported absent without probing, and an empty table likewise returns false at
        // once.
        if (o == null) return false;
        Object[] table = this.table;
        if (table.length == 0) return false;
        // Probing moves one slot at a time and wraps through the mask, e.g. with tableMask 7 and a
        // start of 13 it checks slots 5, 6, 7, then 0. It stops at the first null, so the table
        // must keep at least one null slot.
        int h = Hashing.smear(o.hashCode());
        // Open addressing: probe the following slots until an empty one is hit
        while (true) {
            Object candidate = table[h & tableMask];
            if (candidate == null) return false;
            if (candidate.equals(o)) return true;
            h++;
        }
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = asListCache;
        if (list == null) {
            list = createAsList();
            asListCache = list;
        }
        return list.listIterator(0);
    }

    public final ImmutableList createAsList() {
        int size = this.size;
        // An empty collection shares ImmutableArrayList.EMPTY instead of wrapping the array.
        return size == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(elements, size);
    }

    @Override
    public final int size() {
        return size;
    }
}
