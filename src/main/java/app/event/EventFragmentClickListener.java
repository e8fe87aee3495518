/*
 * Serves as the click listener for several controls of the event fragment, with kind picking the
 * branch. Every branch logs an "anniversary_click" analytics event whose single parameter value
 * names the control. It then starts one activity from the fragment: VipActivity, NewEventActivity,
 * SettingActivity or BrivaVikActivity. Every branch calls requireContext(), so a click while the
 * fragment is detached throws IllegalStateException.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.event.EventFragment;
import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.brivavik.BrivaVikActivity;
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity;
import com.rallevex.lovedays.vip.VipActivity;
import com.umeng.analytics.MobclickAgent;

public final class EventFragmentClickListener implements View.OnClickListener {

    public final EventFragment fragment;
    // Selects the clicked control: 0 top icon, 1 add, 2 settings, otherwise loving day details.
    public final int kind;

    public EventFragmentClickListener(EventFragment eventFragment, int kind) {
        this.kind = kind;
        this.fragment = eventFragment;
    }

    /**
     * Each analytics map holds one key, equal to the event name, built with MapsKt.mapOf.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EventFragment eventFragment = this.fragment;
        switch (kind) {
            // Opens VipActivity with a plain intent that carries no extras.
            case 0: {
                int ignored = EventFragment.ZERO;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                Context context = eventFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MobclickAgent.onEventObject(context, "anniversary_click", MapsKt.mapOf(new Pair("anniversary_click", "\u9876\u90e8icon")));
                eventFragment.startActivity(new Intent(eventFragment.requireContext(), (Class<?>) VipActivity.class));
                return;
            }
            case 1: {
                int ignored = EventFragment.ZERO;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                Context context = eventFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MobclickAgent.onEventObject(context, "anniversary_click", MapsKt.mapOf(new Pair("anniversary_click", "\u6dfb\u52a0\u7eaa\u5ff5\u65e5")));
                // No "event" extra is attached here, whereas the edit click on the event list
                // screen attaches one.
                Intent intent = new Intent(eventFragment.requireContext(), (Class<?>) NewEventActivity.class);
                eventFragment.startActivity(intent);
                return;
            }
            case 2: {
                int ignored = EventFragment.ZERO;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                Context context = eventFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MobclickAgent.onEventObject(context, "anniversary_click", MapsKt.mapOf(new Pair("anniversary_click", "\u8bbe\u7f6e")));
                eventFragment.startActivity(new Intent(eventFragment.requireContext(), (Class<?>) SettingActivity.class));
                // The slide transition applies only when the fragment still has an activity. With
                // none, the settings screen has already been started and the method just returns.
                Activity activity = eventFragment.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, so an unexpected kind opens
            // BrivaVikActivity rather than failing.
            default: {
                int ignored = EventFragment.ZERO;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                Context context = eventFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MobclickAgent.onEventObject(context, "anniversary_click", MapsKt.mapOf(new Pair("anniversary_click", "\u67e5\u770b\u604b\u7231\u65e5\u8be6\u60c5")));
                eventFragment.startActivity(new Intent(eventFragment.requireContext(), (Class<?>) BrivaVikActivity.class));
                return;
            }
        }
    }
}
