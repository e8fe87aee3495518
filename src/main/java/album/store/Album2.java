/*
 * Holds one album record: name, description, cover text, cover id, creation and modification
 * times, image and video counts, a deleted flag and an id. The mask constructor fills defaults and
 * delegates to the primary constructor, which rejects null strings. equals and hashCode read all
 * ten fields, including the three mutable ones (cover, imageCount, videoCount), so the current
 * values of those fields decide both results. toString prints every field under the label Album.
 */
package album.store;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

/* Album
 * name(名称)，describe(描述)，cover(封面)，coverId(封面id)，createTime(创建时间)，
 * modifyTime(修改时间)，imageCount(图片数)，videoCount(视频数)，deleted(删除标)，id。*/
public final class Album2 {
    /**
     * Kotlin null checks throw for a null name, describe or cover before any field is set; the
     * other seven arguments are primitives and are stored unchecked.
     */
    public Album2(String name, String describe, String cover, long coverId, long createTime, long modifyTime, int imageCount, int videoCount, boolean deleted, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(describe, "describe");
        Intrinsics.checkNotNullParameter(cover, "cover");
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.id = id;
        this.name = name;
        this.describe = describe;
        this.cover = cover;
        this.coverId = coverId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.deleted = deleted;
    }

    // Bits set in mask mark the arguments that take their default values
    public Album2(String name, long createTime, int mask) {
        // Bit 1 replaces name with an empty string, bits 2 and 4 make describe and cover empty
        // strings, and bits 16 and 32 stamp createTime and modifyTime with the current clock. If
        // bit 2 or bit 4 is unset, that argument is null and the primary constructor rejects it.
        // coverId, both counts, deleted and id always start at zero or false. Example: mask 54
        // (2+4+16+32) with name "Trip" gives name "Trip", empty describe and cover, and both times
        // set to now.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : null, 0L, (mask & 16) != 0 ? System.currentTimeMillis() : createTime, (mask & 32) != 0 ? System.currentTimeMillis() : 0L, 0, 0, false, 0L);
    }

    public int imageCount;
    public final long id;
    public final String name;
    public final String describe;
    public String cover;
    public final long coverId;
    public final long createTime;
    public final long modifyTime;
    public final boolean deleted;
    public int videoCount;

    /**
     * Only cover has a setter with a null check; imageCount and videoCount are written directly.
     */
    public final void setCover(String cover) {
        Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Album2)) {
            return false;
        } else {
            other = (Album2)other;
            // Strings compare with Intrinsics.areEqual and primitives with ==; the first differing
            // field returns false.
            if(!Intrinsics.areEqual(this.name, ((Album2)other).name)) {
                return false;
            } else if(!Intrinsics.areEqual(this.describe, ((Album2)other).describe)) {
                return false;
            } else if(!Intrinsics.areEqual(this.cover, ((Album2)other).cover)) {
                return false;
            } else if(this.coverId != ((Album2)other).coverId) {
                return false;
            } else if(this.createTime != ((Album2)other).createTime) {
                return false;
            } else if(this.modifyTime != ((Album2)other).modifyTime) {
                return false;
            } else if(this.imageCount != ((Album2)other).imageCount) {
                return false;
            } else if(this.videoCount != ((Album2)other).videoCount) {
                return false;
            } else if(this.deleted != ((Album2)other).deleted) {
                return false;
            } else {
                return this.id == ((Album2)other).id;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier scheme: name's hash, then describe and then cover, are folded
        // through HashUtils.combineHash. Each long is reduced to an int by xoring its high and low
        // halves, so 0x100000002 gives 1 ^ 2 = 3. deleted contributes 1231 or 1237, as
        // Boolean.hashCode does.
        int result = HashUtils.combineHash(this.cover, HashUtils.combineHash(this.describe, this.name.hashCode() * 31, 31), 31);
        long value = this.coverId;
        result = result + (int)(value ^ value >>> 32);
        value = this.createTime;
        result = result * 31 + (int)(value ^ value >>> 32);
        value = this.modifyTime;
        result = (((result * 31 + (int)(value ^ value >>> 32)) * 31 + this.imageCount) * 31 + this.videoCount) * 31 + (this.deleted ? 1231 : 1237);
        value = this.id;
        return result * 31 + (int)(value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Album(name=");
        builder.append(this.name);
        builder.append(", describe=");
        builder.append(this.describe);
        builder.append(", cover=");
        builder.append(this.cover);
        builder.append(", coverId=");
        builder.append(this.coverId);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append(", modifyTime=");
        builder.append(this.modifyTime);
        builder.append(", imageCount=");
        builder.append(this.imageCount);
        builder.append(", videoCount=");
        builder.append(this.videoCount);
        builder.append(", deleted=");
        builder.append(this.deleted);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
