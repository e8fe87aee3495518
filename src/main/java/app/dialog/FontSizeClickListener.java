/*
 * Button handler for the font size dialog with three actions. Action 0 passes the dialog's current
 * fontSize to sizeListener, action 1 passes the dialog itself to sizeListener.onConfirm, and any
 * other value only closes the dialog. Every branch dismisses the dialog, and a null sizeListener
 * just skips the report.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.lovedays.ui.dialog.FontSizeDialog;


public final class FontSizeClickListener implements View.OnClickListener {
    public final int action;
    public final FontSizeDialog dialog;

    public FontSizeClickListener(FontSizeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        FontSizeDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int defaultId = FontSizeDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                com.bumptech.glide.SheetCallback sizeListener = dialog.sizeListener;
                if (sizeListener != null) {
                    // fontSize is read at click time, so the listener receives whatever size the
                    // dialog holds when the button is pressed.
                    sizeListener.onFontSizePicked(dialog.fontSize);
                }
                dialog.dismiss();
                return;
            case 1:
                int defaultId2 = FontSizeDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                com.bumptech.glide.SheetCallback sizeListener2 = dialog.sizeListener;
                if (sizeListener2 != null) {
                    sizeListener2.onConfirm(dialog);
                }
                dialog.dismiss();
                return;
            default:
                int defaultId3 = FontSizeDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
