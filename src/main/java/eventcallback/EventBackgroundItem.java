package eventcallback;

import android.view.View;

import app.diff.ValueDiffItem;
import com.rallevex.lovedays.event.adapter.EventViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * Click listener of one event row (EventViewHolder): kind 0 is the row itself (onClick), kind 1
 * the primary swipe action (onDelete) and kind 2 the secondary one (onTop); each gets the row's
 * EventModel and does nothing while its callback is unset.
 */
public final class EventBackgroundItem implements View.OnClickListener {
    public final EventViewHolder holder;
    public final ValueDiffItem item;
    public final int kind;

    public EventBackgroundItem(EventViewHolder holder, ValueDiffItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EventCallBack callBack = this.holder.callBack;
        Function1 action;
        switch (this.kind) {
            case 0:
                action = callBack.onClick;
                break;
            case 1:
                action = callBack.onDelete;
                break;
            default:
                action = callBack.onTop;
                break;
        }
        if (action != null) {
            action.invoke(this.item.value);
        }
    }
}
