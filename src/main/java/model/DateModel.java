package model;

import java.util.List;

/**
 * One day of the diary list: the day as an epoch day and that day's notes, in list order.
 */
public final class DateModel {
    public final long epochDay;
    public final List<NoteModel> items;

    public DateModel(long epochDay, List<NoteModel> items) {
        this.epochDay = epochDay;
        this.items = items;
    }
}
