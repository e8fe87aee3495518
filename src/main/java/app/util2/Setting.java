/*
 * Immutable pair of an integer code and an enabled flag, fixed at construction.
 */
package app.util2;

public final class Setting {
    public final int code;
    public final boolean enabled;

    public Setting(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
