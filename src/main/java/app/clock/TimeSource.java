package app.clock;

/**
 * A clock that tells the current time in milliseconds; what the time is counted from is the
 * implementation's choice.
 */
public interface TimeSource {
    long now();
}
