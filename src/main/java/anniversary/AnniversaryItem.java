package anniversary;

/**
 * One row of the anniversary list (layout item_anniversary): type 0 or another type picks the
 * name text shown with count; state 1 shows the row faded with its button disabled, 2 shows the
 * date and 3 is the plain state; date is an epoch day, and remindTime is -1 when no reminder is set.
 */
public final class AnniversaryItem {
    public int type;
    public int count;
    public int state;
    public long date;
    public long remindTime;
}
