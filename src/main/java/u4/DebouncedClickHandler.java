package u4;

import com.rallevex.utils.adapter.ItemAction;

import android.view.View;

import com.rallevex.utils.dialog.CustomAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Debounced click on one of CustomAlertDialog's views: index 0 (the dismiss area) only closes
 * the dialog; 1 (positive) reports ItemAction.DONE1, 2 (negative) ItemAction.CANCEL and 3 (neutral)
 * null to the dialog's callback, then closes it.
 */
public final class DebouncedClickHandler implements Function1<View, Unit> {
    public final CustomAlertDialog dialog;
    public final int index;

    public DebouncedClickHandler(CustomAlertDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public Unit invoke(View view) {
        Function1 callback = this.dialog.callback;
        if (this.index != 0 && callback != null) {
            callback.invoke(this.index == 1 ? ItemAction.DONE1 : this.index == 2 ? ItemAction.CANCEL : null);
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
