/*
 * Creates FactoryPools backed by a thread-safe androidx SynchronizedPool that holds at most max
 * idle objects. All of them share one ResourceBridge(0) instance as their resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import app.util2.ResourceBridge;

public abstract class FactoryPools {
  public static final ResourceBridge noOpResetter = new ResourceBridge(0);

  /**
   * max must be positive, because SynchronizedPool rejects a size of zero or less.
   */
  public static FactoryPool createPool(int max, Factory factory) {
    return new FactoryPool(new Pools.SynchronizedPool(max), factory, noOpResetter);
  }
}
