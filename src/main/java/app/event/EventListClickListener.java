/*
 * Handles three clicks on the event detail screen, chosen by kind. Each logs an
 * "anniversary_detail_click" analytics event with a label value. It then either finishes the
 * activity or starts another one with the current event attached as the "event" extra. EventModel
 * being Parcelable is what lets putExtra carry it.
 */
package app.event;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import com.rallevex.lovedays.event.EventListActivity;
import com.rallevex.lovedays.event.EventShareActivity;
import com.rallevex.lovedays.event.NewEventActivity;
import com.umeng.analytics.MobclickAgent;

public final class EventListClickListener implements View.OnClickListener {

    public final EventListActivity activity;
    // Selects the clicked control: 0 back, 1 share, otherwise edit.
    public final int kind;

    public EventListClickListener(EventListActivity eventListActivity, int kind) {
        this.kind = kind;
        this.activity = eventListActivity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        EventListActivity eventListActivity = this.activity;
        switch (kind) {
            // Logs before finishing, then returns to whatever started this activity.
            case 0: {
                int ignored = EventListActivity.ZERO;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                MobclickAgent.onEventObject(eventListActivity, "anniversary_detail_click", MapsKt.mapOf(new Pair("anniversary_detail_click", "\u8fd4\u56de")));
                eventListActivity.finish();
                return;
            }
            case 1: {
                int ignored = EventListActivity.ZERO;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                MobclickAgent.onEventObject(eventListActivity, "anniversary_detail_click", MapsKt.mapOf(new Pair("anniversary_detail_click", "\u5206\u4eab")));
                // The current event is read at click time, not when the listener is built.
                Intent shareIntent = new Intent(eventListActivity, (Class<?>) EventShareActivity.class).putExtra("event", eventListActivity.getCurrentEvent());
                eventListActivity.startActivity(shareIntent);
                return;
            }
            default: {
                int ignored = EventListActivity.ZERO;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                MobclickAgent.onEventObject(eventListActivity, "anniversary_detail_click", MapsKt.mapOf(new Pair("anniversary_detail_click", "\u7f16\u8f91")));
                // The event is read once, and that same instance is both set back on the activity
                // and sent to NewEventActivity.
                EventModel currentEvent = eventListActivity.getCurrentEvent();
                eventListActivity.setCurrentEvent(currentEvent);
                Intent editIntent = new Intent(eventListActivity, (Class<?>) NewEventActivity.class).putExtra("event", currentEvent);
                eventListActivity.startActivity(editIntent);
                return;
            }
        }
    }
}
