/*
 * Declares the scale mode constants NONE, FIT_TO_SCREEN and FIT_IF_BIGGER as a Java enum.
 */
package app.zoom;

public enum ScaleMode {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
