/*
 * Keeps the app's events in the Android calendar provider. getOrCreateCalendarId finds or creates
 * one dedicated local calendar, and the insert, query, delete and update methods all call it
 * first, so any of them may create that calendar. An event is matched by its stored
 * calendarEventId, and -1 means matching by title within the app calendar. parseDateTime turns
 * date-time text into UTC milliseconds, using findTokenEnd to split it into tokens.
 * resumeCoroutine dispatches a continuation, queues it, or runs it in place. insertEvent and
 * updateEvent report failure as a Pair of -1 and false instead of throwing.
 */
package app.calendar;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.CalendarContract;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.rallevex.lovedays.R;

import app.event.EventModel;
import app.event2.Event;
import app.http.DatePatterns;
import app.model.CalendarEventRow;
import app.state.Sentinel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import okhttp3.internal.Util;
import okhttp3.internal.platform.BouncyCastlePlatform;

public abstract class CalendarEvents {
    public static Toast toast;
    /**
     * Column order matters: getOrCreateCalendarId reads column 0, which is _id, as the calendar
     * id.
     */
    public static final String[] calendarProjection = {"_id", "account_name", "calendar_displayName", "ownerAccount"};
    public static final Sentinel sentinel = new Sentinel(0);
    public static final Symbol undefinedState = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimed = new Symbol("REUSABLE_CLAIMED");

    /**
     * Returns the first index in [pos, limit) whose character is a date character,
     * or is not one when {@code invert} is set; {@code limit} if there is none.
     */
    public static int findTokenEnd(String str, int pos, int limit, boolean invert) {
        while (pos < limit) {
            char charAt = str.charAt(pos);
            // Date characters are ASCII digits, ASCII letters, colon, control characters other
            // than tab, and every character at or above 127. Space, tab and punctuation such as
            // comma, dash or slash are delimiters. For "12 Mar", a call from 0 with invert false
            // returns 0, and a call from 1 with invert true returns 2.
            if (((charAt < ' ' && charAt != '\t') || charAt >= 127 || (('0' <= charAt && charAt < ':') || (('a' <= charAt && charAt < '{') || (('A' <= charAt && charAt < '[') || charAt == ':')))) == (!invert)) {
                return pos;
            }
            pos++;
        }
        return limit;
    }

    /**
     * Deletes the calendar rows that belong to an app event. Any failure, from the query or a
     * delete, is caught and discarded, so this method always returns normally.
     */
    public static void deleteMatchingEvents(Application context, EventModel event) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");
        long calendarEventId = event.calendarEventId;
        try {
            // With a real id the query already limits rows to that event. With -1 it returns every
            // event in the app calendar, and the title test below picks from them.
            List calendarEventRowList = queryEvents(context, calendarEventId);
            if (calendarEventRowList.isEmpty()) {
                return;
            }
            for (CalendarEventRow calendarEventRow : (List<CalendarEventRow>) calendarEventRowList) {
                // An id of -1 matches rows whose title equals the event title, so several rows can
                // be deleted. Otherwise only the row with the same provider id matches.
                if ((calendarEventId == -1 && calendarEventRow.title.contentEquals(event.title)) || calendarEventRow.eventId == calendarEventId) {
                    deleteEvent(context, calendarEventRow);
                }
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

    /**
     * Deletes the provider event row with the row's id, then applies a batch of reminder
     * operations. Any Throwable is rethrown unchanged through rethrow, so checked provider
     * exceptions escape without a throws clause.
     */
    public static void deleteEvent(Application application, CalendarEventRow row) {
        try {
            // Builds the single-event URI, which is the Events content URI followed by the event
            // id as its last path segment.
            Uri withAppendedId = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, row.eventId);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
            application.getContentResolver().delete(withAppendedId, null, null);
            Iterable reminders;
            ArrayList operations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reminders = row.reminders, 10));
            Iterator iterator = reminders.iterator();
            if (iterator.hasNext()) {
                Intrinsics.checkNotNull(iterator.next());
                Uri uri = CalendarContract.Reminders.CONTENT_URI;
                throw null;
            }
            application.getContentResolver().applyBatch("com.android.calendar", new ArrayList<>(operations));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns the _id of the app's own calendar, found by fixed account name, account type and
     * owner. When no row matches, it inserts that calendar and returns the new id, or -1 if the
     * insert returns no URI.
     */
    public static int getOrCreateCalendarId(Application application) {
        int calendarId;
        Cursor query = application.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, calendarProjection, "((account_name = ?) AND (account_type = ?) AND (ownerAccount = ?))", new String[]{"calendar@events.example", "com.sotfin.drarinex", "calendar@events.example"}, null);
        // A null cursor and an empty result are both treated as not found, which leads to the
        // insert below.
        if (query != null && query.getCount() != 0) {
            try {
                query.moveToFirst();
                calendarId = query.getInt(0);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // closeFinally closes the cursor and attaches any close failure to the
                    // original error as a suppressed exception before it propagates.
                    CloseableKt.closeFinally(query, error);
                }
            }
            CloseableKt.closeFinally(query, null);
        } else {
            if (query != null) {
                query.close();
            }
            calendarId = -1;
        }
        if (calendarId < 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("account_type", "com.sotfin.drarinex");
            contentValues.put("name", "drarinex");
            contentValues.put("account_name", "calendar@events.example");
            contentValues.put("calendar_displayName", "drariNex");
            contentValues.put("calendar_color", Integer.valueOf(ContextCompat.getColor(application, R.color.colorAccent)));
            contentValues.put("calendar_access_level", (Integer) 700);
            contentValues.put("visible", (Integer) 1);
            // The new calendar takes the device's default time zone ID at creation time.
            contentValues.put("calendar_timezone", TimeZone.getDefault().getID());
            contentValues.put("canModifyTimeZone", (Integer) 1);
            contentValues.put("ownerAccount", "calendar@events.example");
            contentValues.put("canOrganizerRespond", (Integer) 1);
            contentValues.put("maxReminders", (Integer) Integer.MAX_VALUE);
            contentValues.put("allowedReminders", "0,4,1,2,3");
            contentValues.put("allowedAvailability", "0,1,2");
            contentValues.put("allowedAttendeeTypes", "0,2,1,3");
            // The calendar provider accepts a calendar insert only from a sync adapter. The URI
            // therefore carries caller_is_syncadapter along with an account name and type that
            // must match the values inserted.
            Uri build = CalendarContract.Calendars.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", "calendar@events.example").appendQueryParameter("account_type", "com.sotfin.drarinex").build();
            Uri insert = application.getContentResolver().insert(build, contentValues);
            if (insert != null) {
                // parseId reads the new row id from the URI's last segment, and the id is narrowed
                // to int.
                return (int) ContentUris.parseId(insert);
            }
            return -1;
        }
        return calendarId;
    }

    /**
     * Inserts the event into the app calendar and then adds reminders according to remindType. On
     * success it returns the new provider event id with true, and on any failure it returns -1
     * with false.
     */
    public static Pair insertEvent(Application context, EventModel event) {
        long eventId;
        Intrinsics.checkNotNullParameter(context, "context");
        String title = event.title;
        // event.day is an epoch day and event.time is nano-of-day. They are converted in the
        // system default zone, using the offset in effect at the event's date. For example, day
        // 0 and time 0 at +08:00 gives -28800000.
        long epochMilli = LocalDateTime.of(LocalDate.ofEpochDay(event.day), LocalTime.ofNanoOfDay(event.time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        new ArrayList<>();
        Intrinsics.checkNotNullParameter(title, "title");
        try {
            int calendarId = getOrCreateCalendarId(context);
            // A negative id means the calendar could neither be found nor created, so no event is
            // inserted.
            if (calendarId < 0) {
                return new Pair(-1L, Boolean.FALSE);
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("calendar_id", Integer.valueOf(calendarId));
            contentValues.put("dtstart", Long.valueOf(epochMilli));
            // The end is 30,000 ms after the start, so every inserted event lasts 30 seconds.
            contentValues.put("dtend", Long.valueOf(epochMilli + 30000));
            contentValues.put("title", title);
            contentValues.put("accessLevel", (Integer) 1);
            contentValues.put("eventStatus", (Integer) 0);
            contentValues.put("hasAlarm", (Integer) 1);
            contentValues.put("eventTimezone", TimeZone.getDefault().getID());
            contentValues.put("availability", (Integer) 0);
            Uri insert = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, contentValues);
            if (insert == null) {
                return new Pair(-1L, Boolean.FALSE);
            }
            eventId = ContentUris.parseId(insert);
        } catch (Throwable error) {
            // The failure is wrapped and discarded, and the caller only sees -1 with false.
            ResultKt.createFailure(error);
            return new Pair(-1L, Boolean.FALSE);
        }
        // remindType 1 gives one reminder at the start. Type 2 gives reminders 0 to 3 days ahead,
        // four in all. Type 3 gives one per day from today up to the event. Any other value adds
        // no reminders. If adding reminders throws, the method returns -1 with false, but the
        // event inserted above is not removed here.
        int remindType = event.remindType;
        try {
            if (remindType != 1) {
                if (remindType != 2) {
                    if (remindType == 3) {
                        addReminders(context, eventId, epochMilli, -1);
                    }
                } else {
                    addReminders(context, eventId, epochMilli, 3);
                }
            } else {
                addReminders(context, eventId, epochMilli, 0);
            }
            return new Pair(Long.valueOf(eventId), Boolean.TRUE);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        return new Pair(-1L, Boolean.FALSE);
    }

    public static boolean isFeatureEnabled() {
        // Reports whether OkHttp's BouncyCastle platform is supported in this runtime.
        return BouncyCastlePlatform.Companion.isSupported();
    }

    /** Parses time, day of month, month name and year tokens into UTC epoch milliseconds. */
    public static long parseDateTime(String dateStr, int limit) {
        // Skips leading delimiters to reach the first token.
        int pos = findTokenEnd(dateStr, 0, limit, false);
        Matcher matcher = DatePatterns.timePattern.matcher(dateStr);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        // Each pass handles one token between pos and the next delimiter, then skips to the start
        // of the next token.
        while (pos < limit) {
            // The search starts at pos + 1 because the character at pos is already known to be a
            // date character.
            int end = findTokenEnd(dateStr, pos + 1, limit, true);
            matcher.region(pos, end);
            // Patterns are tried in the order time, day of month, month, year, and a field already
            // set is skipped. A token that several patterns could match therefore fills the first
            // field in that order that is still unset. Later tokens of an already filled kind are
            // ignored.
            if (hour == -1 && matcher.usePattern(DatePatterns.timePattern).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                hour = Integer.parseInt(group);
                String group2 = matcher.group(2);
                Intrinsics.checkNotNullExpressionValue(group2, "matcher.group(2)");
                minute = Integer.parseInt(group2);
                String group3 = matcher.group(3);
                Intrinsics.checkNotNullExpressionValue(group3, "matcher.group(3)");
                second = Integer.parseInt(group3);
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.dayOfMonthPattern).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                dayOfMonth = Integer.parseInt(group);
            } else if (month == -1 && matcher.usePattern(DatePatterns.monthPattern).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                String lowerCase = group.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                Pattern monthPattern = DatePatterns.monthPattern;
                String pattern = monthPattern.pattern();
                Intrinsics.checkNotNullExpressionValue(pattern, "MONTH_PATTERN.pattern()");
                // The month number is the position of the lowercased name within the month
                // pattern's own source text, divided by 4. It therefore depends on how that text
                // is laid out. The value is used below as a 1-based month.
                month = StringsKt.indexOf(pattern, lowerCase, 0, false) / 4;
            } else if (year == -1 && matcher.usePattern(DatePatterns.yearPattern).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                year = Integer.parseInt(group);
            }
            // Starts from end + 1, because the character at end is a delimiter.
            pos = findTokenEnd(dateStr, end + 1, limit, false);
        }
        // Two-digit years are widened: 70–99 become 1970–1999, and 0–69 become 2000–2069. For
        // example, 99 gives 1999 and 5 gives 2005.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // A missing year stays -1 and fails here, as does any year before 1601.
        if (!(year >= 1601)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Every field must have been found and be in range, or an IllegalArgumentException is
        // thrown. The day is only checked against 1–31 here.
        if (!(month != -1)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(hour >= 0 && hour < 24)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(minute >= 0 && minute < 60)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(second >= 0 && second < 60)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar(Util.UTC);
        // Non-lenient mode makes getTimeInMillis throw for a date that does not exist, such as day
        // 31 of February, instead of rolling it over.
        gregorianCalendar.setLenient(false);
        // The Calendar field constants are YEAR, MONTH (0-based, hence month - 1), DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        gregorianCalendar.set(1, year);
        gregorianCalendar.set(2, month - 1);
        gregorianCalendar.set(5, dayOfMonth);
        gregorianCalendar.set(11, hour);
        gregorianCalendar.set(12, minute);
        gregorianCalendar.set(13, second);
        gregorianCalendar.set(14, 0);
        return gregorianCalendar.getTimeInMillis();
    }

    /**
     * Reads the events of the app calendar into CalendarEventRow objects. An id of -1 selects
     * every event in that calendar, and any other id selects just that event. The calendar is
     * created first if it does not exist.
     */
    public static List queryEvents(Application application, long eventId) {
        int calendarId = getOrCreateCalendarId(application);
        String[] projection = {"calendar_id", "_id", "title", "dtstart"};
        String selection = eventId == -1 ? "(calendar_id = ?)" : "(calendar_id = ? and _id = ? )";
        String[] selectionArgs = eventId == -1 ? new String[]{String.valueOf(calendarId)} : new String[]{String.valueOf(calendarId), String.valueOf(eventId)};
        Cursor query = application.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        // A null cursor gives an empty list, not an error.
        if (query == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        try {
            if (query.moveToFirst()) {
                do {
                    CalendarEventRow calendarEventRow = new CalendarEventRow();
                    calendarEventRow.calendarId = query.getLong(0);
                    calendarEventRow.eventId = query.getLong(1);
                    String string = query.getString(2);
                    // A null title throws here. The catch below closes the cursor and rethrows, so
                    // no partial list is returned.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    calendarEventRow.title = string;
                    calendarEventRow.dtStart = query.getLong(3);
                    arrayList.add(calendarEventRow);
                } while (query.moveToNext());
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(query, error);
            }
        }
        CloseableKt.closeFinally(query, null);
        return arrayList;
    }

    /**
     * Resumes a continuation with a result value or a Result.Failure. A continuation that is not a
     * DispatchedContinuation is resumed directly. Otherwise it is sent to its dispatcher, queued
     * on an active unconfined event loop, or run in place on this thread. onCancellation, when
     * given, is kept with a successful result.
     */
    public static final void resumeCoroutine(Continuation continuation, Object result, Function1 onCancellation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // The state stored for the dispatcher is the result itself, the result paired with
        // onCancellation, or CompletedExceptionally wrapping the failure.
        Object state = exception == null ? onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result : new CompletedExceptionally(exception, false);
        Continuation delegate = dispatchedContinuation.continuation;
        CoroutineContext context = dispatchedContinuation.getContext();
        CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
        // When the dispatcher must run the continuation elsewhere, the state and resume mode are
        // stored on it before dispatch, because dispatch runs it later from those fields.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            return;
        }
        EventLoop currentEventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        // An unconfined loop already running on this thread gets the continuation queued, so
        // nested resumes do not grow the stack.
        if (currentEventLoop.isUnconfinedLoopActive()) {
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            currentEventLoop.dispatchUnconfined(dispatchedContinuation);
            return;
        }
        // The use count is raised before running in place and lowered on both exit paths, keeping
        // the thread's event loop alive while unconfined work is drained.
        currentEventLoop.incrementUseCount(true);
        try {
            Job job = (Job) dispatchedContinuation.getContext().get(Job.Key);
            boolean cancelled = false;
            // If the context's Job is no longer active, the continuation is resumed with that
            // job's CancellationException instead of the result.
            if (job != null && !job.isActive()) {
                CancellationException cancellationException = ((JobSupport) job).getCancellationException();
                dispatchedContinuation.cancelCompletedResult$kotlinx_coroutines_core(state, cancellationException);
                dispatchedContinuation.resumeWith(ResultKt.createFailure(cancellationException));
                cancelled = true;
            }
            if (!cancelled) {
                Object countOrElement = dispatchedContinuation.countOrElement;
                CoroutineContext delegateContext = delegate.getContext();
                // The delegate runs with its context's thread-local elements installed. In the
                // finally block they are restored, unless an undispatched coroutine reports that
                // it still owns them.
                Object oldValue = ThreadContextKt.updateThreadContext(delegateContext, countOrElement);
                UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, delegateContext, oldValue) : null;
                try {
                    delegate.resumeWith(result);
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(delegateContext, oldValue);
                    }
                }
            }
            // Drains every unconfined event queued while the continuation ran.
            do {
            } while (currentEventLoop.processUnconfinedEvent());
        } catch (Throwable error) {
            // Errors are passed to handleFatalException. If that also throws, the use count is
            // lowered before the error propagates.
            try {
                dispatchedContinuation.handleFatalException$kotlinx_coroutines_core(error, null);
            } catch (Throwable fatal) {
                currentEventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        currentEventLoop.decrementUseCount(true);
    }

    /** A day count of -1 means one daily reminder from today until the event's day. */
    public static void addReminders(Application application, long eventId, long startMillis, int days) throws OperationApplicationException, RemoteException {
        if (days == -1) {
            // With -1, days becomes the number of whole days from today's local date to the
            // event's local date, both in the system default zone.
            days = (int) ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), LocalDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault()).toLocalDate());
        }
        ArrayList<ContentProviderOperation> arrayList = new ArrayList<>();
        // Reminders are added at day offsets 0 through days inclusive, which is days + 1 rows. For
        // example, days 3 gives reminders 0, 1440, 2880 and 4320 minutes before the start. A
        // negative count, as for an event date already past, adds none.
        if (days >= 0) {
            int day = 0;
            while (true) {
                arrayList.add(ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI).withValue("event_id", Long.valueOf(eventId)).withValue("minutes", Integer.valueOf(day * 24 * 60)).withValue("method", 1).build());
                if (day == days) {
                    break;
                } else {
                    day++;
                }
            }
        }
        // All reminder inserts go to the calendar provider authority in one batch. The batch is
        // applied even when it is empty.
        application.getContentResolver().applyBatch("com.android.calendar", arrayList);
    }

    /**
     * Replaces the old event with newEvent. Calendar rows matching the old event are deleted, then
     * newEvent is inserted. The result of insertEvent is returned, or -1 with false if anything
     * else throws.
     */
    public static Pair updateEvent(Application context, EventModel oldEvent, EventModel newEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(oldEvent, "oldEvent");
        long calendarEventId = oldEvent.calendarEventId;
        Object events;
        Object result;
        try {
            try {
                events = queryEvents(context, calendarEventId);
            } catch (Throwable error) {
                events = ResultKt.createFailure(error);
            }
            // A failed query is printed and then treated as an empty list, so the new event is
            // still inserted.
            Throwable queryError = events instanceof Result.Failure ? ((Result.Failure) events).exception : null;
            if (queryError != null) {
                queryError.printStackTrace();
            }
            List calendarEventRowList = (List) (events instanceof Result.Failure ? null : events);
            if (calendarEventRowList == null) {
                calendarEventRowList = EmptyList.INSTANCE;
            }
            if (!calendarEventRowList.isEmpty()) {
                for (CalendarEventRow calendarEventRow : (List<CalendarEventRow>) calendarEventRowList) {
                    // deleteMatchingEvents runs its own query and delete once for each matching
                    // row. Later calls find the rows already removed.
                    if ((calendarEventId == -1 && calendarEventRow.title.contentEquals(oldEvent.title)) || calendarEventId == calendarEventRow.eventId) {
                        deleteMatchingEvents(context, oldEvent);
                    }
                }
            }
            // Inserts newEvent whether or not anything was deleted.
            result = insertEvent(context, newEvent);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
        // Any Pair produced above is returned as is, and a captured failure becomes -1 with false.
        Pair pair = (Pair) (!(result instanceof Result.Failure) ? result : null);
        if (pair == null) {
            pair = new Pair(-1L, Boolean.FALSE);
        }
        return pair;
    }

    /**
     * Builds the next occurrence of each system event, counted from baseEpochDay. Events that are
     * not system events are left out of the result. The event's eventId selects the rule.
     */
    public static final ArrayList computeNextOccurrences(ArrayList arrayList, long baseEpochDay) {
        long epochDay;
        LocalDate localDateOfEpochDay = LocalDate.ofEpochDay(baseEpochDay);
        ArrayList nextEvents = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Event event = (Event) it.next();
            if (event.isSystem) {
                long type = event.eventId;
                // Type 1 adds one calendar month, so January 31 maps to the last day of February.
                // Type 3 adds 180 days and type 4 adds one year.
                if (type == 1) {
                    epochDay = localDateOfEpochDay.plusMonths(1L).toEpochDay();
                } else if (type == 3) {
                    epochDay = localDateOfEpochDay.plusDays(180L).toEpochDay();
                } else if (type == 4) {
                    epochDay = localDateOfEpochDay.plusYears(1L).toEpochDay();
                } else if (type == 2) {
                    // Type 2 gives February 14: this year's if the base date is before it,
                    // otherwise next year's. For example, a base of February 10 gives February 14
                    // of the same year, while February 14 itself gives February 14 of the next
                    // year.
                    if (localDateOfEpochDay.getMonthValue() < 2 || (localDateOfEpochDay.getMonthValue() == 2 && localDateOfEpochDay.getDayOfMonth() < 14)) {
                        epochDay = localDateOfEpochDay.withMonth(2).withDayOfMonth(14).toEpochDay();
                    } else {
                        epochDay = localDateOfEpochDay.plusYears(1L).withMonth(2).withDayOfMonth(14).toEpochDay();
                    }
                } else {
                    // Any other type keeps the event's own day unchanged.
                    epochDay = event.day;
                }
                long time = event.time;
                int remindType = event.remindType;
                boolean toTop = event.toTop;
                long toTopTime = event.toTopTime;
                long calendarEventId = event.calendarEventId;
                boolean isSystem = event.isSystem;
                String title = event.title;
                Intrinsics.checkNotNullParameter(title, "title");
                String background = event.background;
                Intrinsics.checkNotNullParameter(background, "background");
                // The copy keeps every other field of the event and takes only the new day.
                Event nextEvent = new Event(title, epochDay, time, remindType, toTop, toTopTime, background, calendarEventId, type, isSystem);
                nextEvents.add(nextEvent);
            }
        }
        return nextEvents;
    }

    /**
     * Lets callers throw any Throwable, checked ones included, without declaring it. The unchecked
     * generic cast is erased, and the RuntimeException return type allows the form "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
