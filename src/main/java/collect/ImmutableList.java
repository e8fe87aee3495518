package collect;

import java.util.AbstractList;

/**
 * Read-only list: the list view of an ImmutableCollection.
 */
public abstract class ImmutableList extends AbstractList {
}
