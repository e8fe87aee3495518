/*
 * Value record for one DrariNex entry: a title, an epochDays count, two user names with avatars,
 * two background strings, text color, size and style, and a long id. The constructor rejects null
 * for all seven strings through Intrinsics checks, so later code can call methods on them without
 * null guards. equals, hashCode and toString all cover the same twelve fields in declaration
 * order, so records with equal field values hash alike and can serve as map or set keys.
 */
package app.drarinex.data;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DrariNexData {
    public DrariNexData(String title, long epochDays, String firstUserName, String firstUserAvatar, String secondUserName, String secondUserAvatar, String background, String backgroundHome, int textColor, int textSize, int textStyle, long drariNexId) {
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
     * Two records are equal only if all twelve fields match. Strings compare by value, numbers
     * with ==, so records differing only in drariNexId are unequal.
     */
    public final boolean equals(Object o) {
        // Identity shortcut skips all twelve field comparisons when a record is compared with
        // itself.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can reach the cast.
        if (!(o instanceof DrariNexData)) {
            return false;
        }
        DrariNexData other = (DrariNexData) o;
        String otherTitle = other.title;
        // Intrinsics.areEqual is null-safe, though the constructor checks already keep these
        // strings non-null.
        if (!Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        if (this.epochDays != other.epochDays) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstUserName, other.firstUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstUserAvatar, other.firstUserAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondUserName, other.secondUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondUserAvatar, other.secondUserAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, other.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundHome, other.backgroundHome)) {
            return false;
        }
        if (this.textColor != other.textColor) {
            return false;
        }
        if (this.textSize != other.textSize) {
            return false;
        }
        if (this.textStyle != other.textStyle) {
            return false;
        }
        return this.drariNexId == other.drariNexId;
    }

    public final int hashCode() {
        // Seeds the running hash with the title's hash times 31; title.hashCode() is called
        // directly, relying on the constructor's non-null check.
        int hashCode = this.title.hashCode() * 31;
        long epochDays = this.epochDays;
        // The long is folded to an int by XORing its high and low 32-bit halves: epochDays 1 gives
        // 1, and 2^32 also gives 1. The result is added to the seed and multiplied by 31 before
        // combineHash receives it as the running value.
        int result = HashUtils.combineHash(this.firstUserName, (((int) (epochDays ^ (epochDays >>> 32)))
                + hashCode) * 31, 31);
        int result2 = HashUtils.combineHash(this.firstUserAvatar, result, 31);
        int result3 = HashUtils.combineHash(this.secondUserName, result2, 31);
        int result4 = HashUtils.combineHash(this.secondUserAvatar, result3, 31);
        int result5 = HashUtils.combineHash(this.background, result4, 31);

        // The three int style fields join as h = h * 31 + field; int overflow simply wraps, which
        // is harmless for a hash.
        int hashCode2 = (((((HashUtils.combineHash(this.backgroundHome, result5, 31) + this.textColor) * 31)
                + this.textSize) * 31) + this.textStyle) * 31;
        long j = this.drariNexId;
        // drariNexId is folded the same way as epochDays and added last with no further multiply,
        // so every field that equals compares also feeds the hash.
        return hashCode2 + ((int) (j ^ (j >>> 32)));
    }

    /**
     * The output says "DrariNex" and "id" rather than the class and field names, so match on these
     * labels when reading logs.
     */
    public final String toString() {
        String str = this.title;
        long j = this.epochDays;
        String str2 = this.firstUserName;
        String str3 = this.firstUserAvatar;
        String str4 = this.secondUserName;
        String str5 = this.secondUserAvatar;
        String str6 = this.background;
        String str7 = this.backgroundHome;
        int i = this.textColor;
        int i2 = this.textSize;
        int i3 = this.textStyle;
        long j2 = this.drariNexId;
        // Fields are appended in declaration order, the same order equals checks them.
        StringBuilder sb = new StringBuilder("DrariNex(title=");
        sb.append(str);
        sb.append(", epochDays=");
        sb.append(j);
        sb.append(", firstUserName=");
        sb.append(str2);
        sb.append(", firstUserAvatar=");
        sb.append(str3);
        sb.append(", secondUserName=");
        sb.append(str4);
        sb.append(", secondUserAvatar=");
        sb.append(str5);
        sb.append(", background=");
        sb.append(str6);
        sb.append(", backgroundHome=");
        sb.append(str7);
        sb.append(", textColor=");
        sb.append(i);
        sb.append(", textSize=");
        sb.append(i2);
        sb.append(", textStyle=");
        sb.append(i3);
        sb.append(", id=");
        sb.append(j2);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The seven string fields are never null, because the constructor checks them; the int and
     * long fields accept any value.
     */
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
}
