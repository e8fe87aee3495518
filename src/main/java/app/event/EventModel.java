/*
 * Holds one event and carries it between screens as a Parcelable. Besides the main constructor
 * there are two mask-driven builders. The constructor taking an int mask fills defaults for masked
 * fields, and the static copy keeps masked fields from an existing event, so callers pass
 * placeholders for those. equals, hashCode and toString cover all eleven fields, and writeToParcel
 * emits them in declaration order.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.HashUtils;
import app.parcel.ParcelableCreator;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class EventModel implements Parcelable {
    /**
     * CREATOR comes from ParcelableCreator with selector 6. Whatever it reads must follow the
     * order writeToParcel writes.
     */
    public static final Parcelable.Creator<EventModel> CREATOR = new ParcelableCreator(6);
    public final long id;
    /**
     * title and background are not final, and equals and hashCode read them, so changing either
     * changes the event's hash.
     */
    public String title;
    public final long day;
    public final long time;
    public final int remindType;
    public final boolean toTop;
    public final long toTopTime;
    public String background;
    /**
     * A calendarEventId of -1 marks an event with no calendar entry. It is the default below, and
     * SaveEventCoroutine inserts rather than updates in that case.
     */
    public final long calendarEventId;
    public final boolean isSystem;
    public final boolean isAdSpace;

    public EventModel(long id, String title, long day, long time, int remindType, boolean toTop, long toTopTime,
            String background, long calendarEventId, boolean isSystem, boolean isAdSpace) {
        // title and background must be non-null; a null throws from Intrinsics before any field is
        // set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(background, "background");
        this.id = id;
        this.title = title;
        this.day = day;
        this.time = time;
        this.remindType = remindType;
        this.toTop = toTop;
        this.toTopTime = toTopTime;
        this.background = background;
        this.calendarEventId = calendarEventId;
        this.isSystem = isSystem;
        this.isAdSpace = isAdSpace;
    }

    // Each set bit of mask keeps the field of event instead of the matching argument.
    public static EventModel copy(EventModel event, long id, String title, long day, long time, int remindType,
            boolean toTop, long toTopTime, String background, long calendarEventId, int mask) {
        // Bits run from 1 for id up to 0x400 for isAdSpace, in field order. For example, mask 1790
        // (0x6FE) keeps every field except id and calendarEventId. SaveEventCoroutine uses exactly
        // that mask to stamp a new id and calendar id onto an event.
        long newId = (mask & 1) != 0 ? event.id : id;
        String newTitle;
        if ((mask & 2) != 0) {
            newTitle = event.title;
        } else {
            newTitle = title;
        }
        long newDay = (mask & 4) != 0 ? event.day : day;
        long newTime = (mask & 8) != 0 ? event.time : time;
        int newRemindType = (mask & 0x10) != 0 ? event.remindType : remindType;
        boolean newToTop = (mask & 0x20) != 0 ? event.toTop : toTop;
        long newToTopTime = (mask & 0x40) != 0 ? event.toTopTime : toTopTime;
        String newBackground;
        if ((mask & 0x80) != 0) {
            newBackground = event.background;
        } else {
            newBackground = background;
        }
        long newCalendarEventId = (mask & 0x100) != 0 ? event.calendarEventId : calendarEventId;
        // isSystem and isAdSpace have no parameters here, so a clear 0x200 or 0x400 bit yields
        // false rather than the source value.
        boolean newIsSystem = (mask & 0x200) != 0 ? event.isSystem : false;
        boolean newIsAdSpace = (mask & 0x400) != 0 ? event.isAdSpace : false;
        // A null title or background passed without its mask bit fails here, before construction.
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newBackground, "background");
        return new EventModel(newId, newTitle, newDay, newTime, newRemindType, newToTop, newToTopTime, newBackground,
                newCalendarEventId, newIsSystem, newIsAdSpace);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventModel)) {
            return false;
        }
        EventModel eventModel = (EventModel) other;
        if (this.id != eventModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, eventModel.title)) {
            return false;
        }
        if (this.day != eventModel.day) {
            return false;
        }
        if (this.time != eventModel.time) {
            return false;
        }
        if (this.remindType != eventModel.remindType) {
            return false;
        }
        if (this.toTop != eventModel.toTop) {
            return false;
        }
        if (this.toTopTime != eventModel.toTopTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, eventModel.background)) {
            return false;
        }
        if (this.calendarEventId != eventModel.calendarEventId) {
            return false;
        }
        if (this.isSystem != eventModel.isSystem) {
            return false;
        }
        return this.isAdSpace == eventModel.isAdSpace;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Uses the 31-multiplier scheme. Each long is folded to an int as (x ^ x >>> 32), each
        // boolean maps to 1231 or 1237, and the two strings are folded in through
        // HashUtils.combineHash. For example, id 1 folds to 1, and times 31 gives 31 as the
        // running value handed in with the title.
        int titleHash = HashUtils.combineHash(this.title, (int) (id ^ id >>> 32) * 31, 31);
        long day = this.day;
        long time = this.time;
        int partial = ((((titleHash + (int) (day ^ day >>> 32)) * 31 + (int) (time ^ time >>> 32)) * 31
                + this.remindType) * 31 + (this.toTop ? 1231 : 1237)) * 31;
        long toTopTime = this.toTopTime;
        int backgroundHash = HashUtils.combineHash(this.background, (partial + (int) (toTopTime ^ toTopTime >>> 32)) * 31, 31);
        long calendarEventId = this.calendarEventId;
        return ((backgroundHash + (int) (calendarEventId ^ calendarEventId >>> 32)) * 31
                + (this.isSystem ? 1231 : 1237)) * 31 + (!this.isAdSpace ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "EventModel(id=" + this.id + ", title=" + this.title + ", day=" + this.day + ", time=" + this.time
                + ", remindType=" + this.remindType + ", toTop=" + this.toTop + ", toTopTime=" + this.toTopTime
                + ", background=" + this.background + ", calendarEventID=" + this.calendarEventId + ", isSystem="
                + this.isSystem + ", isAdSpace=" + this.isAdSpace + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes fields in declaration order, with booleans as ints 1 or 0. Reordering here
        // without matching the reader would misread every field after the change.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeLong(this.day);
        parcel.writeLong(this.time);
        parcel.writeInt(this.remindType);
        parcel.writeInt(this.toTop ? 1 : 0);
        parcel.writeLong(this.toTopTime);
        parcel.writeString(this.background);
        parcel.writeLong(this.calendarEventId);
        parcel.writeInt(this.isSystem ? 1 : 0);
        parcel.writeInt(this.isAdSpace ? 1 : 0);
    }

    // Each set bit of mask replaces the matching argument by its default value.
    public EventModel(long id, String title, long day, long time, int remindType, boolean toTop, long toTopTime,
            String background, long calendarEventId, boolean isSystem, boolean isAdSpace, int mask) {
        // Bits follow copy's layout. The defaults are: id 0, an empty title, today's epoch day,
        // the current nano-of-day, remindType 0, not on top, toTopTime 0, the bundled asset
        // background, calendarEventId -1, and both flags false. For example, mask 0x0C dates the
        // event now, whatever day and time were passed.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? LocalDate.now().toEpochDay() : day,
                (mask & 8) != 0 ? LocalTime.now().toNanoOfDay() : time, (mask & 0x10) != 0 ? 0 : remindType,
                (mask & 0x20) != 0 ? false : toTop, (mask & 0x40) == 0 ? toTopTime : 0L,
                (mask & 0x80) != 0 ? "file:///android_asset/backgrounds/15.webp" : background,
                (mask & 0x100) != 0 ? -1L : calendarEventId,
                (mask & 0x200) != 0 ? false : isSystem, (mask & 0x400) != 0 ? false : isAdSpace);
    }
}
