/*
 * Mutable pair of optional callbacks: one receives a value, one takes none.
 */
package app.dialog;

public final class DialogCallbacks {
    public kotlin.jvm.functions.Function1 onValue;
    public kotlin.jvm.functions.Function0 onAction;
}
