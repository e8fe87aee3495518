package app.pool;

/** Interface for creating new instances of a given resource. */
public interface Factory {
  /**
   * Called by FactoryPool only when its wrapped pool has no spare instance.
   */
  Object create();
}
