/*
 * Holds two nullable two-argument Kotlin function slots, one for clicks and one for long clicks.
 */
package app.note.bind;

import kotlin.jvm.functions.Function2;

public final class ItemCallbacks {
    public Function2 clickCallback;
    public Function2 longClickCallback;
}
