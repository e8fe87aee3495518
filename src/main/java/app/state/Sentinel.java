package app.state;

/**
 * A marker value compared by identity; its number tells one marker from another.
 */
public final class Sentinel {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }
}
