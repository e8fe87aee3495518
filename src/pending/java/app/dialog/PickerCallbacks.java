package app.dialog;

/**
 * Mutable callback holder; all three fields stay null until assigned.
 */
public final class PickerCallbacks {
    public k6.a_2 onCancel;
    public k6.a_2 onDismiss;
    public k6.l_2 onSelect;
}
