/*
 * Holds one note as a value of seventeen fields whose six text fields must be non-null. Every
 * field except createTime and diaryTime is final. equals compares every field, hashCode mixes the
 * same fields and toString prints them all, so two Notes read from the same database row compare
 * equal.
 */
package app.note;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    public final String address;
    public final String content;
    public final String contentLess;

    /**
     * createTime and diaryTime stay writable, and both feed equals and hashCode. Changing either
     * while the Note is in a HashSet or is a HashMap key leaves it filed under its old hash.
     */
    public long createTime;

    public final long id;

    public final boolean show;
    public final String sound;

    public long diaryTime;
    public final String picture;
    public final String title;
    public final long modifyTime;
    public final boolean draft;

    public final boolean deleted;
    public final int mood;
    public final long lon;
    public final long lat;
    public final int weather;

    /**
     * Passing null for any of the six checked text parameters throws before a field is set. As a
     * result, a NULL text column read from the database cannot produce a Note.
     */
    public Note(String title, String content, String contentLess, long createTime, long modifyTime,
                long diaryTime, int mood, int weather, boolean show, String sound, String picture,
                String address, long lon, long lat, boolean draft, boolean deleted, long id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentLess, "contentLess");
        Intrinsics.checkNotNullParameter(sound, "sound");
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(address, "address");
        this.title = title;
        this.content = content;
        this.contentLess = contentLess;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.diaryTime = diaryTime;
        this.mood = mood;
        this.weather = weather;
        this.show = show;
        this.sound = sound;
        this.picture = picture;
        this.address = address;
        this.lon = lon;
        this.lat = lat;
        this.draft = draft;
        this.deleted = deleted;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing fields, and null or any other type is
        // never equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Note)) {
            return false;
        }
        Note note = (Note) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so text is
        // compared by content rather than by reference.
        if (!Intrinsics.areEqual(this.title, note.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, note.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentLess, note.contentLess)) {
            return false;
        }
        if (this.createTime != note.createTime) {
            return false;
        }
        if (this.modifyTime != note.modifyTime) {
            return false;
        }
        if (this.diaryTime != note.diaryTime) {
            return false;
        }
        if (this.mood != note.mood) {
            return false;
        }
        if (this.weather != note.weather) {
            return false;
        }
        if (this.show != note.show) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sound, note.sound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, note.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, note.address)) {
            return false;
        }
        if (this.lon != note.lon) {
            return false;
        }
        if (this.lat != note.lat) {
            return false;
        }
        if (this.draft != note.draft) {
            return false;
        }
        if (this.deleted != note.deleted) {
            return false;
        }
        // id is part of equality, so two notes with identical content but different ids are
        // different.
        return this.id == note.id;
    }

    @Override
    public final int hashCode() {
        long j0 = this.createTime;
        long j1 = this.modifyTime;
        long j2 = this.diaryTime;
        long j4 = this.lon;
        long j5 = this.lat;
        long j6 = this.id;

        // title can never be null after construction, so its hashCode is called directly.
        int result = this.title.hashCode() * 31;
        result = HashUtils.combineHash(this.content, result, 31);
        result = HashUtils.combineHash(this.contentLess, result, 31);
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits, as
        // Long.hashCode does. For example, a createTime of 0x1_00000005 contributes 5 ^ 1 = 4.
        result = result
                + (int) (j0 ^ (j0 >>> 32));
        result = result * 31
                + (int) (j1 ^ (j1 >>> 32));
        result = result * 31
                + (int) (j2 ^ (j2 >>> 32));
        result = result * 31 + this.mood;
        result = result * 31 + this.weather;
        result = result * 31;
        // Booleans contribute 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses.
        result = result + (this.show ? 1231 : 1237);
        result = result * 31;
        result = HashUtils.combineHash(this.sound, result, 31);
        result = HashUtils.combineHash(this.picture, result, 31);
        result = HashUtils.combineHash(this.address, result, 31);
        result = result
                + (int) (j4 ^ (j4 >>> 32));
        result = result * 31
                + (int) (j5 ^ (j5 >>> 32));
        result = result * 31;
        result = result + (this.draft ? 1231 : 1237);
        result = result * 31;
        result = result + (this.deleted ? 1231 : 1237);
        result = result * 31
                + (int) (j6 ^ (j6 >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // The deleted flag is printed under the key "delete".
        return "Note(title=" + this.title + ", content=" + this.content + ", contentLess=" + this.contentLess + ", createTime=" + this.createTime + ", modifyTime=" + this.modifyTime + ", diaryTime=" + this.diaryTime + ", mood=" + this.mood + ", weather=" + this.weather + ", show=" + this.show + ", sound=" + this.sound + ", picture=" + this.picture + ", address=" + this.address + ", lon=" + this.lon + ", lat=" + this.lat + ", draft=" + this.draft + ", delete=" + this.deleted + ", id=" + this.id + ")";
    }
}
