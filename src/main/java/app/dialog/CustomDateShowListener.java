/*
 * Show listener for the custom date dialog that recolors the dialog's negative button once the
 * dialog is on screen. The color resource is resolved through the activity context given at
 * construction.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.rallevex.lovedays.ui.dialog.CustomDateDialog;


public final class CustomDateShowListener implements DialogInterface.OnShowListener {

    public final CustomDateDialog dialog;

    public final Context context;

    public CustomDateShowListener(CustomDateDialog customDateDialog, FragmentActivity fragmentActivity) {
        this.dialog = customDateDialog;
        this.context = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int defaultId = CustomDateDialog.DEFAULT_ID;
        CustomDateDialog customDateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(customDateDialog, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // -2 is DialogInterface.BUTTON_NEGATIVE. The dialog's buttons are only available once it
        // has been shown, which is why this runs in onShow and not when the dialog is built.
        customDateDialog.getButton(-2).setTextColor(ContextCompat.getColor(context, 2131099793));
    }
}
