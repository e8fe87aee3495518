package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of the app's calendar as it is read back: the calendar and event ids, the title, the
 * start in epoch milliseconds and the reminders kept with it.
 */
public final class CalendarEventRow {
    public long calendarId;
    public long eventId;
    public String title;
    public long dtStart;
    public List reminders = new ArrayList();
}
