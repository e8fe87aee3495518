/*
 * Keeps a set of pending cleared listeners and notifies each one on a drain.
 */
package lifecycle;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;

public final class PendingCallbacks {
    public final HashSet pending = new HashSet<>();

    // Must be called on the main thread.
    public final void drainPending() {
        // Throws before any listener runs when called off the main thread. The set is not emptied
        // afterward, so a second drain notifies the same listeners again.
        ThreadUtil.ensureMainThread();
        for (Object o : pending) {
            ((RetainedLifecycle.OnClearedListener) o).onCleared();
        }
    }
}
