/*
 * Value record for one event row: title, day and time, reminder type, pinned-to-top state,
 * background and identifiers. It has field-by-field equality, hashing and a readable dump. Only
 * calendarEventId can change after construction, and it takes part in equals and hashCode, so
 * changing it while an Event is a hash-set member or map key leaves that entry unreachable.
 */
package app.event2;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Event {

  public final String title;

  public final long day;

  public final long time;

  public final int remindType;

  public final boolean toTop;

  public final long toTopTime;

  public final String background;

  public long calendarEventId;

  public final long eventId;

  public final boolean isSystem;

  public Event(
      String title, long day, long time, int remindType, boolean toTop, long toTopTime,
      String background, long calendarEventId, long eventId, boolean isSystem) {
    super();
    // title and background must be non-null; every other field is primitive.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(background, "background");
    this.title = title;
    this.day = day;
    this.time = time;
    this.remindType = remindType;
    this.toTop = toTop;
    this.toTopTime = toTopTime;
    this.background = background;
    this.calendarEventId = calendarEventId;
    this.eventId = eventId;
    this.isSystem = isSystem;
  }

  /**
   * Compares all ten fields; title and background are compared by value through
   * Intrinsics.areEqual.
   */
  public boolean equals(Object aThat) {
    if (this == aThat) return true;
    if(!(aThat instanceof Event)) {
      return false;
    }
    var other = (Event)aThat;
    if (!Intrinsics.areEqual(this.title, other.title)) {
      return false;
    }

    if (this.day != other.day) {
      return false;
    }

    if (this.time != other.time) {
      return false;
    }

    if (this.remindType != other.remindType) {
      return false;
    }

    if (this.toTop != other.toTop) {
      return false;
    }

    if (this.toTopTime != other.toTopTime) {
      return false;
    }

    if (!Intrinsics.areEqual(this.background, other.background)) {
      return false;
    }

    if (this.calendarEventId != other.calendarEventId) {
      return false;
    }

    if (this.eventId != other.eventId) {
      return false;
    }

    if (this.isSystem != other.isSystem) {
      return false;
    }

    return true;
  }

  /**
   * Uses a 31-multiplier chain. Each long is folded to an int by XORing its high and low halves,
   * e.g. day = 0x1_0000_0002 gives 1 ^ 2 = 3. Booleans map to 1231 for true and 1237 for false.
   * background goes to HashUtils.combineHash with the running result times 31 and the factor 31,
   * and calendarEventId is then added to that result without another multiply.
   */
  public int hashCode() {
    int result = title.hashCode();
    result = result * 31 + (int)(day ^ (day >>> 32));
    result = result * 31 + (int)(time ^ (time >>> 32));
    result = result * 31 + remindType;
    result = result * 31 + (toTop ? 1231 : 1237);
    result = result * 31 + (int)(toTopTime ^ (toTopTime >>> 32));
    result = HashUtils.combineHash(background, result * 31, 31);
    result = result + (int)(calendarEventId ^ (calendarEventId >>> 32));
    result = result * 31 + (int)(eventId ^ (eventId >>> 32));
    result = result * 31 + (isSystem ? 1231 : 1237);
    return result;
  }

  public String toString() {
    // eventId is printed under the label id.
    return "Event(title=" + title + ", day=" + day + ", time=" + time + ", remindType="
    + remindType + ", toTop=" + toTop + ", toTopTime=" + toTopTime + ", background="
    + background + ", calendarEventId=" + calendarEventId + ", id=" + eventId
    + ", isSystem=" + isSystem + ")";
  }
}
