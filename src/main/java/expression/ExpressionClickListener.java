package expression;

import android.view.View;

import com.rallevex.lovedays.ui.dialog.expression.ExpressionDialog;
import com.rallevex.utils.adapter.ItemAction;

import kotlin.jvm.functions.Function1;

/**
 * Clicks of the expression dialog. Kind 0 (close) and 2 (the empty area) close it. Kind 1 (confirm,
 * enabled while the note can be saved) hands the callback the mood and weather the dialog holds,
 * as DONE1 (the editor saves), and closes it. Kind 3 (the
 * date) closes the dialog; the tree shows no date action in the dialog's callback.
 */
public final class ExpressionClickListener implements View.OnClickListener {
    public final ExpressionDialog dialog;
    public final int kind;

    public ExpressionClickListener(ExpressionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1: {
                Function1 callback = this.dialog.callback;
                if (callback != null) {
                    callback.invoke(new ExpressionDialogBinding(this.dialog.expressionType, this.dialog.weatherType, ItemAction.DONE1));
                }
                this.dialog.dismiss();
                return;
            }
            default:
                this.dialog.dismiss();
        }
    }
}
