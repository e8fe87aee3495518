/*
 * Orders event models for display. Pinned entries (`toTop`) come first, with the most recently
 * pinned first. Unpinned entries are ordered by `day` against today's epoch day: today first, then
 * future days soonest first, then past days most recent first.
 */
package app.event;

import com.rallevex.lovedays.event.EventViewModel;

import java.time.LocalDate;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class EventDateComparator implements Comparator {
    public final EventViewModel viewModel;

    public EventDateComparator(EventViewModel eventViewModel) {
        this.viewModel = eventViewModel;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        EventModel eventModel = (EventModel) obj;
        EventModel eventModel2 = (EventModel) obj2;
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(eventModel, "o1");
        Intrinsics.checkNotNullParameter(eventModel2, "o2");
        boolean z = eventModel2.toTop;
        boolean z2 = eventModel.toTop;
        if (z2 && z) {
            // Descending pin time: a pin time of 500 sorts before 300.
            return Long.compare(eventModel2.toTopTime, eventModel.toTopTime);
        }
        if (z2) {
            return -1;
        }
        if (z) {
            return 1;
        }
        // Today comes from the system clock in the default time zone and is read again on each
        // comparison.
        long epochDay = LocalDate.now().toEpochDay();
        long j = eventModel2.day;
        long j2 = eventModel.day;
        if (j2 > epochDay && j > epochDay) {
            // Both future: ascending. With today = 20000, o1.day = 20010 and o2.day = 20003 give
            // 7, so o1 sorts after o2.
            return (int) (j2 - j);
        }
        if (j2 < epochDay && j < epochDay) {
            // Both past: descending. o1.day = 19990 and o2.day = 19995 give 5, so the more recent
            // o2 comes first.
            return (int) (j - j2);
        }
        if (j2 <= epochDay || j >= epochDay) {
            if (j2 >= epochDay || j <= epochDay) {
                if (j2 == epochDay) {
                    return j == epochDay ? 0 : -1;
                }
                if (j == epochDay) {
                    return 1;
                }
                return 0;
            }
            return 1;
        }
        // o1 in the future and o2 in the past: future sorts first.
        return -1;
    }
}
