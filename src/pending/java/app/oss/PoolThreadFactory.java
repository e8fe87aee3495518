/*
 * Creates threads by kind: 0 and 1 give plain named threads, 2 wraps the task in a TaskRunnable
 * under a fixed name, and any other value, including the no-argument default 3, gives a
 * WorkerThread.
 */
package app.oss;

import engine.TaskRunnable;

import executor.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    // selects the thread name and wrapping used by newThread
    public int kind;

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    public PoolThreadFactory() {
        this(3);
    }

    @Override
    public final Thread newThread(Runnable r) {
        return switch (kind) {
            case 0 -> new Thread(r, "oss-android-extensionapi-thread");
            case 1 -> new Thread(r, "oss-android-api-thread");
            case 2 -> new Thread(new TaskRunnable(0, this, r), "glide-active-resources");
            default -> new WorkerThread(r);
        };
    }
}
