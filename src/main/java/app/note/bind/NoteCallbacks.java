/*
 * Holds four nullable Kotlin function slots: two that take three arguments and two that take one.
 */
package app.note.bind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NoteCallbacks {
    public Function3 primaryAction;
    public Function3 secondaryAction;
    public Function1 primaryCallback;
    public Function1 secondaryCallback;
}
