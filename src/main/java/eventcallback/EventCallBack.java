package eventcallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The row actions of the events list, filled in once by EventFragmentLambda kind 4 and shared by
 * every EventViewHolder. Each stays null until assigned.
 */
public final class EventCallBack {
    /** Called with the row's EventModel to delete it. */
    public Function1 onDelete;
    /** Called with the row's EventModel when the row is tapped. */
    public Function1 onClick;
    /** Called with the row's EventModel to pin or unpin it. */
    public Function1 onTop;
    /** Returns the banner view to show in the ad row, or null. */
    public Function0 sourceAd;
}
