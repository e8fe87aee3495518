package com.rallevex.lovedays.checklist.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The love-day card the screens show: the couple's title, the epoch day they count from, both
 * names and avatars, the card and home backgrounds, the text colour, size and style, and the id
 * of the stored row it came from. It mirrors the Room row {@code app.drarinex.data.DrariNexData}
 * field for field.
 */
public final class DateSpan {
    public final String title;
    public final long epochDays;
    public final String firstUserName;
    public final String firstUserAvatar;
    public final String secondUserName;
    public final String secondUserAvatar;
    public final String background;
    public final String backgroundHome;
    public final int textColor;
    public final int textSize;
    public final int textStyle;
    public final long drariNexId;

    public DateSpan(String title, long epochDays, String firstUserName, String firstUserAvatar, String secondUserName, String secondUserAvatar, String background, String backgroundHome, int textColor, int textSize, int textStyle, long drariNexId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(firstUserName, "firstUserName");
        Intrinsics.checkNotNullParameter(firstUserAvatar, "firstUserAvatar");
        Intrinsics.checkNotNullParameter(secondUserName, "secondUserName");
        Intrinsics.checkNotNullParameter(secondUserAvatar, "secondUserAvatar");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(backgroundHome, "backgroundHome");
        this.title = title;
        this.epochDays = epochDays;
        this.firstUserName = firstUserName;
        this.firstUserAvatar = firstUserAvatar;
        this.secondUserName = secondUserName;
        this.secondUserAvatar = secondUserAvatar;
        this.background = background;
        this.backgroundHome = backgroundHome;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.drariNexId = drariNexId;
    }

    /**
     * Each bit set in mask keeps that field of span (bit 0 title ... bit 10 textStyle, bit 11
     * drariNexId); a clear bit takes the argument, or 0 for drariNexId, which has none.
     */
    public static DateSpan copy(DateSpan span, String title, long epochDays, String firstUserName, String firstUserAvatar, String secondUserName, String secondUserAvatar, String background, String backgroundHome, int textColor, int textSize, int textStyle, int mask) {
        return new DateSpan(
                (mask & 1) != 0 ? span.title : title,
                (mask & 2) != 0 ? span.epochDays : epochDays,
                (mask & 4) != 0 ? span.firstUserName : firstUserName,
                (mask & 8) != 0 ? span.firstUserAvatar : firstUserAvatar,
                (mask & 0x10) != 0 ? span.secondUserName : secondUserName,
                (mask & 0x20) != 0 ? span.secondUserAvatar : secondUserAvatar,
                (mask & 0x40) != 0 ? span.background : background,
                (mask & 0x80) != 0 ? span.backgroundHome : backgroundHome,
                (mask & 0x100) != 0 ? span.textColor : textColor,
                (mask & 0x200) != 0 ? span.textSize : textSize,
                (mask & 0x400) != 0 ? span.textStyle : textStyle,
                (mask & 0x800) != 0 ? span.drariNexId : 0L);
    }

    /** The same as {@link #copy}, under the name some callers use. */
    public static DateSpan copy$default(DateSpan span, String title, long epochDays, String firstUserName, String firstUserAvatar, String secondUserName, String secondUserAvatar, String background, String backgroundHome, int textColor, int textSize, int textStyle, int mask) {
        return copy(span, title, epochDays, firstUserName, firstUserAvatar, secondUserName, secondUserAvatar, background, backgroundHome, textColor, textSize, textStyle, mask);
    }
}
