/*
 * Saves the event being edited from a background coroutine. It writes the event through
 * CalendarEvents; if the returned flag is true, it also stores the event in the Room database.
 * Finally it posts a status and clears loading. create and invoke follow the coroutine lambda
 * contract, building a fresh instance per run. invokeSuspend never suspends, so it runs from start
 * to end in one call.
 */
package app.event;

import androidx.room.RoomDatabase;

import app.calendar.CalendarEvents;
import app.coroutines.LambdaWithArity;
import app.event2.Event;
import app.event2.EventDao;
import app.event2.EventDeleter;
import com.rallevex.lovedays.event.NewEventViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveEventCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {

    public final NewEventViewModel viewModel;

    public SaveEventCoroutine(NewEventViewModel newEventViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newEventViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEventCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveEventCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Pair pair;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure handed in by the coroutine machinery before work starts.
        ResultKt.throwOnFailure(result);
        NewEventViewModel newEventViewModel = this.viewModel;
        // eventData supplies the edited values and viewModel.event supplies the event passed to
        // updates. A null eventData value throws.
        Object value = newEventViewModel.eventData.getValue();
        Intrinsics.checkNotNull(value);
        EventModel eventModel = (EventModel) value;
        EventModel originalEvent = newEventViewModel.event;
        // -1 means no calendar entry yet, so the event is inserted; otherwise the entry is updated
        // from the stored event to the edited one. Each call returns a pair: a calendar id, and a
        // flag that gates the database write below.
        if (originalEvent.calendarEventId != -1L) {
            pair = CalendarEvents.updateEvent(newEventViewModel.getApplication(), originalEvent, eventModel);
        } else {
            pair = CalendarEvents.insertEvent(newEventViewModel.getApplication(), eventModel);
        }
        long longValue = ((Number) pair.getFirst()).longValue();
        boolean booleanValue = (Boolean) pair.getSecond();
        long newId = 0L;
        long id = eventModel.id;
        // Non-negative ids are kept as they are. A negative id gets its flag set and the row is
        // saved with id 0; for example, -9998 sets flag 2.
        if (id >= 0L) {
            newId = id;
        } else {
            // A negative id is offset by 10000 to index the custom event flags
            CustomEventStore.setCustomEventFlag(id + 10000L);
        }
        if (booleanValue) {
            // Mask 1790 keeps every field except id and calendarEventId, which take newId and the
            // calendar id from the pair.
            EventModel saved = EventModel.copy(eventModel, newId, null, 0L, 0L, 0, false, 0L, null, longValue, 1790);
            Event entity = new Event(saved.title, saved.day, saved.time, saved.remindType, saved.toTop, saved.toTopTime, saved.background, saved.calendarEventId, saved.id, saved.isSystem);
            EventDeleter repository = newEventViewModel.repository;
            EventDao dao = repository.dao;
            RoomDatabase database = dao.database;
            // Room rejects this call inside a suspending transaction. The update runs in its own
            // transaction, which is marked successful only if handle returns without throwing.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            int updated;
            try {
                updated = dao.upsertAdapter.handle(entity);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Insert the event when no existing row was updated
            if (updated < 1) {
                RoomDatabase insertDatabase = dao.database;
                insertDatabase.assertNotSuspendingTransaction();
                insertDatabase.beginTransaction();
                try {
                    dao.insertAdapter.insert(entity);
                    insertDatabase.setTransactionSuccessful();
                } finally {
                    insertDatabase.endTransaction();
                }
            }
        }
        // Posts 29 when the pair's flag is true and 30 otherwise. The database is touched only in
        // the first case.
        newEventViewModel.postStatus(booleanValue ? 29 : 30);
        newEventViewModel.loading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
