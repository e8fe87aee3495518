/*
 * Three optional callbacks: cancel and dismiss take no arguments, select takes one value.
 */
package app.dialog;

public final class PickerCallbacks {
    public kotlin.jvm.functions.Function0 onCancel;
    public kotlin.jvm.functions.Function0 onDismiss;
    public kotlin.jvm.functions.Function1 onSelect;
}
