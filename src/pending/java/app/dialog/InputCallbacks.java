package app.dialog;

/**
 * Mutable callback holder; both fields stay null until assigned.
 */
public final class InputCallbacks {
    public k6.l_2 onValue;
    public k6.a_2 onAction;
}
