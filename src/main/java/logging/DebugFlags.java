package logging;

/**
 * Switch for the ad layer's debug log; off unless a debug build turns it on.
 */
public final class DebugFlags {
    public static boolean logEnabled;

    private DebugFlags() {
    }
}
