/*
 * Menu handler for the "more" dialog. Each of the four actions sends a distinct code to the
 * dialog's listener and then dismisses the dialog: action 0 sends 1, action 1 sends 2, action 2
 * sends 3, and any other action sends 4. For the first three actions the code is therefore the
 * action plus one. A null listener means the dialog simply closes.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.lovedays.ui.dialog.BrivavikMoreDialog;


public final class MoreDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BrivavikMoreDialog dialog;

    public MoreDialogClickListener(BrivavikMoreDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        BrivavikMoreDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int defaultValue = BrivavikMoreDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function1 = dialog.listener;
                if (function1 != null) {
                    // The int literal is boxed to an Integer here, because Function1 takes an
                    // Object.
                    function1.invoke(1);
                }
                dialog.dismiss();
                return;
            case 1:
                int defaultValue2 = BrivavikMoreDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function12 = dialog.listener;
                if (function12 != null) {
                    function12.invoke(2);
                }
                dialog.dismiss();
                return;
            case 2:
                int defaultValue3 = BrivavikMoreDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function13 = dialog.listener;
                if (function13 != null) {
                    function13.invoke(3);
                }
                dialog.dismiss();
                return;
            default:
                int defaultValue4 = BrivavikMoreDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function14 = dialog.listener;
                if (function14 != null) {
                    // The default branch also catches actions above 3, and all of them map to code
                    // 4.
                    function14.invoke(4);
                }
                dialog.dismiss();
                return;
        }
    }
}
