package app.pool;

/** Interface whose implementations can provide their current {@link PoolState} to {@link FactoryPool}s. */
public interface Poolable {
  /**
   * FactoryPool sets inPool on this state at every acquire and release.
   */
  PoolState getState();
}
