package app.http;

import java.util.regex.Pattern;

/**
 * The token patterns of an HTTP date as in a cookie's expiry: time, day of month, month name and
 * year. Month names sit four characters apart in {@link #monthPattern}'s source, so a name's offset
 * divided by 4 is its month number.
 */
public final class DatePatterns {
    public static final Pattern yearPattern = Pattern.compile("(\\d{2,4})[^\\d]*");
    public static final Pattern monthPattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern dayOfMonthPattern = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern timePattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private DatePatterns() {
    }
}
