/*
 * Touch listener on the new-note screen that logs an analytics event when a touch ends and
 * forwards every touch to the activity.
 */
package app.note.ui;

import kotlin.collections.MapsKt;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.umeng.analytics.MobclickAgent;

public final class NoteTouchListener implements View.OnTouchListener {
    public final NewNoteActivity activity;

    public NoteTouchListener(NewNoteActivity newNoteActivity) {
        this.activity = newNoteActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int requestNone = NewNoteActivity.REQUEST_NONE;
        NewNoteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 1 is MotionEvent.ACTION_UP, so one event is logged per completed touch, under the
        // activity's event name with a fixed label value.
        if (motionEvent.getAction() == 1) {
            String eventName = activity.getEventName();
            MobclickAgent.onEventObject(activity, eventName, MapsKt.mapOf(new Pair(eventName, "字体大小")));
        }
        // The result of the activity's onTouchEvent is returned as the consumed flag for the view.
        return activity.onTouchEvent(motionEvent);
    }
}
