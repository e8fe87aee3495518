package lifecycle;

import android.os.Looper;

import java.util.HashSet;

public final class PendingCallbacks {
    public final HashSet pending = new HashSet<>();

    // Must be called on the main thread.
    public final void drainPending() {
        // The main thread is looked up on the first call and cached in a shared static field for
        // later calls.
        if (com.bumptech.glide.d_2.a == null) {
            com.bumptech.glide.d_2.a = Looper.getMainLooper().getThread();
        }
        // Any other thread gets IllegalStateException before the set is read.
        if (Thread.currentThread() != com.bumptech.glide.d_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // No entries are expected; the first one ends in an exception
        for (Object o : pending) {
            com.mbridge.msdk.playercommon.a_2.i(o);
            throw null;
        }
    }
}
