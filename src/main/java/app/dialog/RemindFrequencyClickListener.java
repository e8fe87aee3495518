/*
 * Option handler for the event reminder dialog. Each click logs an analytics event, reports a
 * frequency code to the dialog's callback and then dismisses the dialog. Action 0 maps to code 0
 * (no reminder), 1 to 1 (remind only on the day), 2 to 2 (remind on each of the three days
 * before), and any other action to 3 (remind every day). The event name and map key are the same
 * in every branch; only the label value differs. Because logging comes first, the event is
 * recorded even if the callback throws.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.rallevex.lovedays.ui.dialog.EventRemindDialog;
import com.umeng.analytics.MobclickAgent;


public final class RemindFrequencyClickListener implements View.OnClickListener {
    public final int action;
    public final EventRemindDialog dialog;

    public RemindFrequencyClickListener(EventRemindDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        EventRemindDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int defaultId = EventRemindDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // requireContext throws when the dialog is not attached to a context, so a click
                // at that point fails here, before anything is logged or reported.
                Context requireContext = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The event carries one key-value pair whose value is the option's display label,
                // here the no-reminder option.
                MobclickAgent.onEventObject(requireContext, "notify_frequency_click", MapsKt.mapOf(new Pair("notify_frequency_click", "不提醒")));
                Function1 function1 = dialog.callback;
                if (function1 != null) {
                    function1.invoke(0);
                }
                dialog.dismiss();
                return;
            case 1:
                int defaultId2 = EventRemindDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context requireContext2 = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext2, "notify_frequency_click", MapsKt.mapOf(new Pair("notify_frequency_click", "仅当天提醒")));
                Function1 function12 = dialog.callback;
                if (function12 != null) {
                    function12.invoke(1);
                }
                dialog.dismiss();
                return;
            case 2:
                int defaultId3 = EventRemindDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context requireContext3 = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext3, "notify_frequency_click", MapsKt.mapOf(new Pair("notify_frequency_click", "提前三天均提醒")));
                Function1 function13 = dialog.callback;
                if (function13 != null) {
                    function13.invoke(2);
                }
                dialog.dismiss();
                return;
            default:
                int defaultId4 = EventRemindDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context requireContext4 = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                // Any action other than 0, 1 or 2 lands here and is logged and reported as the
                // every-day option, code 3.
                MobclickAgent.onEventObject(requireContext4, "notify_frequency_click", MapsKt.mapOf(new Pair("notify_frequency_click", "每天提醒")));
                Function1 function14 = dialog.callback;
                if (function14 != null) {
                    function14.invoke(3);
                }
                dialog.dismiss();
                return;
        }
    }
}
