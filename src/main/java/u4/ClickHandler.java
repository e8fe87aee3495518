package u4;

import android.view.View;

import com.rallevex.utils.dialog.BottomThreeDialog;

import kotlin.jvm.functions.Function1;

/**
 * Click on one of BottomThreeDialog's buttons: reports the button's action (actions[index]) to the
 * dialog's callback, then closes the sheet.
 */
public final class ClickHandler implements View.OnClickListener {
    public final BottomThreeDialog dialog;
    public final int index;

    public ClickHandler(BottomThreeDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Function1 callback = dialog.callback;
        if (callback != null && dialog.actions != null && dialog.actions.length > index) {
            callback.invoke(dialog.actions[index]);
        }
        dialog.dismiss();
    }
}
