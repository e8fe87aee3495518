package app.clock;

import android.os.SystemClock;

/**
 * elapsedRealtime keeps counting through deep sleep and never jumps, while currentTimeMillis moves
 * when the user changes the clock.
 */
public final class ClockSource implements TimeSource {
    public final int source;

    public ClockSource(int i) {
        this.source = i;
    }

    // Source 0 reads time since boot, any other source reads wall-clock time.
    public final long now() {
        return this.source != 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
