/*
 * Factory that makes a new, empty ArrayList each time a pool has no spare instance.
 */
package app.pool;

import java.util.ArrayList;

public final class ArrayListFactory implements Factory {
  @Override
  public final Object create() {
    return new ArrayList();
  }
}
