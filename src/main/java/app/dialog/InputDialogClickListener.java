/*
 * Button handler for the input dialog, with four actions fixed at construction. Action 0 closes
 * the dialog; 1 passes the entered text to listener.onValue and closes; 2 calls listener.onAction
 * and closes; any other value clears the text field and leaves the dialog open. listener and each
 * of its callbacks may be null, in which case that step is skipped but the dialog still closes.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.rallevex.lovedays.ui.dialog.InputDialog;


public final class InputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        InputDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int defaultValue = InputDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 1:
                int defaultValue2 = InputDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                InputCallbacks inputCallbacks = dialog.listener;
                if (!(inputCallbacks == null)) {
                    Function1 onValue = inputCallbacks.onValue;
                    if (!(onValue == null)) {
                        AppCompatEditText input = dialog.input;
                        if (input == null) {
                            // Reached when the input field was never assigned. The helper throws,
                            // so the throw null after it never runs, and dismiss below is not
                            // reached either.
                            Intrinsics.throwUninitializedPropertyAccessException("inputer");
                            throw null;
                        }
                        Editable text = input.getText();
                        // checkNotNull throws if getText() returned null, so onValue always
                        // receives a String, which may be empty.
                        Intrinsics.checkNotNull(text);
                        onValue.invoke(text.toString());
                    }
                }
                // The dialog closes whether or not a value was delivered.
                dialog.dismiss();
                return;
            case 2:
                int defaultValue3 = InputDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                InputCallbacks inputCallbacks2 = dialog.listener;
                if (!(inputCallbacks2 == null)) {
                    Function0 onAction = inputCallbacks2.onAction;
                    if (!(onAction == null)) {
                        onAction.invoke();
                    }
                }
                dialog.dismiss();
                return;
            default:
                int defaultValue4 = InputDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextView input2 = dialog.input;
                if (input2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputer");
                    throw null;
                }
                // Only the text is cleared. The dialog stays open and its listener is neither
                // called nor changed.
                input2.setText("");
                return;
        }
    }
}
