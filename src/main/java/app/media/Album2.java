/*
 * Holds one media album's summary: a numeric id, a preview image Uri string, a display name and an
 * item count. Equality compares all four fields, hashCode folds them with factor 31, and toString
 * prints them under the label Album.
 */
package app.media;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Album2 {
    public final long id;
    /**
     * Unlike ImageCrop, no null checks are made here, and equals compares the strings through
     * Intrinsics.areEqual, which accepts nulls.
     */
    public final String previewUri;
    public final String name;
    public final int count;

    public Album2(long id, String previewUri, String name, int count) {

        this.id = id;
        this.previewUri = previewUri;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Album2)) {
            return false;
        } else {
            Album2 album2 = (Album2) o;
            long id = album2.id;
            if (this.id != id) {
                return false;
            } else if (!Intrinsics.areEqual(this.previewUri, album2.previewUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, album2.name)) {
                return false;
            } else if (this.count != album2.count) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The long id is reduced to an int by xoring its high and low halves, as Long.hashCode
        // does; for example, id 5 gives 5*31 = 155 before previewUri and name are folded in, and
        // count is added last with no multiplier.
        return HashUtils.combineHash(this.name, HashUtils.combineHash(this.previewUri, (((int) (id ^ (id >>> 32))) * 31), 31), 31)
                + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("Album(id=").append(this.id).append(", previewUri=")
                .append(this.previewUri).append(", name=").append(this.name).append(", count=");
        return HashUtils.appendAndFinish(builder, this.count, ')');
    }
}
