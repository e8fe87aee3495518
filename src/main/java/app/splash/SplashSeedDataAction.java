/*
 * Seeds the database with default content from the splash screen, in a coroutine body that never
 * suspends. First it inserts one DrariNexData record titled with the anniversary string and dated
 * today. Next it runs the event DAO's delete statement. It then builds four default events from
 * string resources, passes them through CalendarEvents.computeNextOccurrences and inserts the
 * result. Finally it prefills the checklist. Each database step runs in its own transaction, so an
 * exception stops the sequence with the earlier steps already committed.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.calendar.CalendarEvents;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;

import app.event2.Event;
import app.event2.EventDao;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.drarinex.data.DrariNexData;
import app.drarinex.data.DrariNexDaoHolder;

public final class SplashSeedDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashSeedDataAction(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new SplashSeedDataAction(activity, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SplashSeedDataAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r17) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r17);
        // Days since the epoch, from the system default clock; stored as the record's day.
        final long today = LocalDate.now().toEpochDay();
        final SplashActivity splashActivity = activity;
        final String string = splashActivity.getString(R.string.wedding_anniversary);
        // Only the title and the day vary between runs; all other arguments are fixed.
        final DrariNexData drariNexData = new DrariNexData(string, today, "", "", "", "", "file:///android_asset/themes/home_1.webp", "", -1, 24, 0, 99L);

        final DrariNexDaoHolder holder = splashActivity.getDatabase().drariNexDao();
        RoomDatabase drariNexDatabase = holder.database;
        drariNexDatabase.assertNotSuspendingTransaction();
        drariNexDatabase.beginTransaction();
        try {
            // If this insert throws, the transaction ends without the success mark and the
            // exception stops every later step.
            holder.insertionAdapter.insert(drariNexData);
            drariNexDatabase.setTransactionSuccessful();
        } finally {
            drariNexDatabase.endTransaction();
        }

        final EventDao eventDao = splashActivity.getDatabase().eventDao();
        RoomDatabase eventDatabase = eventDao.database;
        eventDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteSystemStatement = eventDao.deleteSystemStatement;
        // This delete binds no parameters before it runs.
        SupportSQLiteStatement statement = deleteSystemStatement.acquire();
        eventDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            eventDatabase.setTransactionSuccessful();
        } finally {
            eventDatabase.endTransaction();
            // Released in finally, so the shared statement is returned even when the delete
            // throws.
            deleteSystemStatement.release(statement);
        }

        final EventDao eventDao2 = splashActivity.getDatabase().eventDao();
        List stringIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.event_wake_up_kiss, R.string.first_telephone_time, R.string.first_hand_in_hand_walking, R.string.first_meet_date});
        final List list = stringIds;
        final Iterable dayAdapter = (Iterable) stringIds;
        // Gives the list's size, 4 here, so the ArrayList is presized.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(dayAdapter, 10);
        final ArrayList arrayList = new ArrayList<>(size);
        Iterator it = dayAdapter.iterator();

        // One default event per string, ordered by its position in the list.
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // indexOf plus one gives positions 1, 2, 3 and 4 in list order; a repeated id would
            // repeat its first position.
            long indexOf = list.indexOf(intValue) + 1;
            String string2 = splashActivity.getString(intValue);
            long longValue = LocalDate.now().toEpochDay();
            // Date and time are read on each pass, so the four events can carry slightly different
            // time-of-day values.
            long longValue2 = LocalTime.now().toNanoOfDay();
            arrayList.add(new Event(string2, longValue, longValue2, 1, false, 0L, "15.jpg", -1L, indexOf, true));
        }

        // Next occurrences are computed from today, and this returned list, not arrayList, is what
        // gets stored.
        ArrayList events = CalendarEvents.computeNextOccurrences(arrayList, LocalDate.now().toEpochDay());
        RoomDatabase eventDatabase2 = eventDao2.database;
        eventDatabase2.assertNotSuspendingTransaction();
        eventDatabase2.beginTransaction();
        try {
            // All the events go in through one insert in one transaction, so either every event is
            // written or none is.
            eventDao2.insertAdapter.insert(events);
            eventDatabase2.setTransactionSuccessful();
        } finally {
            eventDatabase2.endTransaction();
        }
        // Reached only after every database step above has committed.
        SplashActivity.prefillChecklist(splashActivity);
        return Unit.INSTANCE;
    }
}
