/*
 * Wraps a synchronized pool and falls back to the factory when the pool is empty. Poolable objects
 * get their PoolState.inPool flag cleared on acquire and set on release. Each released object
 * passes through the resetter before it goes back to the inner pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
  public final Pools.Pool pool;
  public final Factory factory;
  public final Resetter resetter;

  public FactoryPool(
      Pools.SynchronizedPool pool,
      Factory factory,
      Resetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override
  public Object acquire() {
    Object result = pool.acquire();
    if (result == null) {
      result = factory.create();
      // The message is built only when verbose logging is enabled for the FactoryPools tag.
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    if (result instanceof Poolable) {
      ((Poolable) result).getState().inPool = false;
    }
    return result;
  }

  @Override
  public boolean release(Object instance) {
    if (instance instanceof Poolable) {
      ((Poolable) instance).getState().inPool = true;
    }
    resetter.reset(instance);
    // Returns the inner pool's answer, which is false when the pool is already full. The object is
    // then dropped, though it has already been reset and marked inPool.
    return pool.release(instance);
  }
}
