package hooks;

import androidx.lifecycle.MediatorLiveData;

import com.rallevex.lovedays.event.EventViewModel;

import java.util.ArrayList;
import java.util.List;

import app.event.EventModel;
import app.event2.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body for the events table source of EventViewModel.events: turns the stored Event rows
 * into EventModel items, sorts them with the view model's EventDateComparator (pinned first) and
 * posts them to the merged list. The suggested-event placeholders are appended by
 * EventFragment.submitItems, not here.
 */
public final class EventListMerger implements Function1<Object, Unit> {
    private final MediatorLiveData data;
    private final EventViewModel viewModel;

    public EventListMerger(MediatorLiveData data, EventViewModel viewModel) {
        this.data = data;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object rows) {
        List<EventModel> list = new ArrayList<>();
        if (rows != null) {
            for (Object row : (List<?>) rows) {
                Event e = (Event) row;
                list.add(new EventModel(e.eventId, e.title, e.day, e.time, e.remindType, e.toTop, e.toTopTime,
                        e.background, e.calendarEventId, e.isSystem, false));
            }
        }
        list.sort(viewModel.actions);
        data.postValue(list);
        return Unit.INSTANCE;
    }
}
