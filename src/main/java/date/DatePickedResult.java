package date;

/**
 * The date picked in a date dialog; month is 1-based (1 = January).
 */
public final class DatePickedResult {
    public final int year;
    public final int month;
    public final int dayOfMonth;

    public DatePickedResult(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }
}
