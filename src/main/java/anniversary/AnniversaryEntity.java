package anniversary;

/**
 * A row of the `anniversarys` table, keyed by its time. description and unit are codes, and
 * remindEventId is the calendar event of its reminder (-1 for none).
 */
public final class AnniversaryEntity {
    public final long time;
    public final long lovingTime;
    public final int description;
    public final int unit;
    public final long remindEventId;

    public AnniversaryEntity(long time, long lovingTime, int description, int unit, long remindEventId) {
        this.time = time;
        this.lovingTime = lovingTime;
        this.description = description;
        this.unit = unit;
        this.remindEventId = remindEventId;
    }
}
