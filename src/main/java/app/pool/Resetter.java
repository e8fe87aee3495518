package app.pool;

/** Puts a released instance back into a clean state before FactoryPool offers it to the pool. */
public interface Resetter {
  void reset(Object instance);
}
