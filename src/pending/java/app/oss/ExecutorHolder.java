/*
 * Provides one shared five-thread pool whose threads come from PoolThreadFactory kind 0.
 */
package app.oss;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
        public static final ExecutorService executor =
                Executors.newFixedThreadPool(5, new PoolThreadFactory(0));
}
