/*
 * Reads the dialog's listener at each click, so callbacks assigned after the buttons are wired
 * still run; a missing listener or callback is skipped without error.
 */
package listener;

import android.view.View;

import com.rallevex.utils.ui.BasePrivacyDialog;

/**
 * The privacy dialog's buttons: button 0 (cancel) reports onDisagree, button 1 (confirm) reports
 * onAgree and closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BasePrivacyDialog dialog;
    public final int button;

    public DialogClickListener(BasePrivacyDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        PrivacyListener listener = dialog.listener;
        // Any button value other than 1 takes the cancel path, which leaves the dialog open.
        if (button == 1) {
            if (listener != null && listener.onAgree != null) {
                listener.onAgree.invoke();
            }
            // Runs even with no listener, so confirm always closes the dialog.
            dialog.dismiss();
        } else if (listener != null && listener.onDisagree != null) {
            listener.onDisagree.invoke();
        }
    }
}
