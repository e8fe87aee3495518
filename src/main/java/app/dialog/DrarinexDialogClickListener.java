/*
 * Button handler for the Drarinex dialog. Action 0 reports false to the dialog's listener and any
 * other action reports true, and the dialog is dismissed in both cases. A null listener is
 * skipped, so the dialog still closes without anyone being told.
 */
package app.dialog;

import android.view.View;

import com.rallevex.lovedays.ui.dialog.DrarinexDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrarinexDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DrarinexDialog dialog;

    public DrarinexDialogClickListener(DrarinexDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        DrarinexDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int defaultValue = DrarinexDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function1 = dialog.listener;
                if (function1 != null) {
                    // The listener runs before dismiss is called, so it is invoked while the
                    // dialog is still showing.
                    function1.invoke(Boolean.FALSE);
                }
                dialog.dismiss();
                return;
            default:
                int defaultValue2 = DrarinexDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function12 = dialog.listener;
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
                return;
        }
    }
}
