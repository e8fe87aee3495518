package app.pool;

/** State a {@link Poolable} carries; FactoryPool sets inPool when it hands out or takes back the instance. */
public final class PoolState {
  public volatile boolean inPool;
}
