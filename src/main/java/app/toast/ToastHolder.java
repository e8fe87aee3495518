package app.toast;

import android.widget.Toast;

/**
 * The toast on screen, kept so a new one can cancel it first (at most one toast alive).
 */
public final class ToastHolder {
    public static Toast current;

    private ToastHolder() {
    }
}
