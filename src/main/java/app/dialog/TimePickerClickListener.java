/*
 * Button handler for the custom time picker. Action 0 just closes the dialog. Any other action
 * reports the current items of the hour and minute wheels to onTimeSelected and then closes the
 * dialog. If onTimeSelected is null, the binding is never touched and the dialog simply closes.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.lovedays.databinding.CustomTimeDialogBinding;
import com.rallevex.lovedays.ui.dialog.CustomTimePickerDialog;


public final class TimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final CustomTimePickerDialog dialog;

    public TimePickerClickListener(CustomTimePickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        CustomTimePickerDialog dialog = this.dialog;
        switch (action)
        {
            case 0:
                int defaultId = CustomTimePickerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;

            default:
                int defaultId2 = CustomTimePickerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function2 function2 = dialog.onTimeSelected;
                if (function2 != null) {
                    CustomTimeDialogBinding hourBinding = dialog.binding;
                    if (hourBinding == null) {
                        // The binding must be set before this button is clicked. Otherwise the
                        // helper throws here, and dismiss below is never reached, so the dialog
                        // stays open.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getCurrentItem returns the wheel's selected index, which is passed on
                    // unchanged as the first argument; the minute wheel is read the same way for
                    // the second.
                    Integer valueOf = Integer.valueOf(hourBinding.hourWheel.getCurrentItem());
                    CustomTimeDialogBinding binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    function2.invoke(valueOf, Integer.valueOf(binding.minuteWheel.getCurrentItem()));
                }
                dialog.dismiss();
                return;
        }
    }
}
