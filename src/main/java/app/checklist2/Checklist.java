/*
 * Holds one checklist row: name and description, creation and modification times, total and
 * progress counts, two background strings, a deleted flag and an id. equals compares all ten
 * fields, and hashCode mixes the same ten in the same order, so two instances that compare equal
 * always hash alike. The short constructor fills in empty strings, zeros and false, then calls the
 * full one. The full constructor rejects a null name, describe or either background.
 */
package app.checklist2;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Checklist {
    public final String background;
    public final String secondaryBackground;
    public final boolean deleted;
    public final String describe;
    /**
     * Unlike every other field, createTime is not final and can be reassigned after construction.
     * That changes the result of equals and hashCode for this instance.
     */
    public long createTime;
    public final long modifyTime;
    public final long id;
    public final int total;
    public final int progress;
    public final String name;

    /**
     * All four string arguments are null-checked before any field is stored. background2 ends up
     * in secondaryBackground.
     */
    public Checklist(String name, String describe, long createTime, long modifyTime, int total, int progress, String background, String background2, boolean deleted, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(describe, "describe");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(background2, "background2");
        this.name = name;
        this.describe = describe;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.total = total;
        this.progress = progress;
        this.background = background;
        this.secondaryBackground = background2;
        this.deleted = deleted;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checklist)) {
            return false;
        }
        Checklist checklist = (Checklist) obj;
        if (!Intrinsics.areEqual(this.name, checklist.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.describe, checklist.describe)) {
            return false;
        }
        if (this.createTime != checklist.createTime) {
            return false;
        }
        if (this.modifyTime != checklist.modifyTime) {
            return false;
        }
        if (this.total != checklist.total) {
            return false;
        }
        if (this.progress != checklist.progress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, checklist.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryBackground, checklist.secondaryBackground)) {
            return false;
        }
        // deleted and id are compared last, and the comparison stops at the first field that
        // differs.
        return this.deleted == checklist.deleted && this.id == checklist.id;
    }

    public final int hashCode() {
        // Begins with 31 times name's hash, then folds in describe through HashUtils.combineHash
        // with multiplier 31.
        int hashCode = HashUtils.combineHash(this.describe, this.name.hashCode() * 31, 31);
        // Each long is reduced to an int by XORing its upper 32 bits into its lower 32. Example:
        // createTime = (1L << 32) + 5 gives 5 ^ 1 = 4.
        hashCode = ((((hashCode + ((int) (this.createTime ^ (this.createTime >>> 32)))) * 31 + ((int) (this.modifyTime ^ (this.modifyTime >>> 32)))) * 31 + this.total) * 31 + this.progress) * 31;
        hashCode = HashUtils.combineHash(this.background, hashCode, 31);
        // A boolean adds 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses.
        hashCode = (HashUtils.combineHash(this.secondaryBackground, hashCode, 31) + (this.deleted ? 1231 : 1237)) * 31;
        return hashCode + ((int) (this.id ^ (this.id >>> 32)));
    }

    public final String toString() {
        // secondaryBackground is printed under the label background2, which matches the
        // constructor parameter.
        return "Checklist(name=" + this.name + ", describe=" + this.describe + ", createTime=" + this.createTime + ", modifyTime=" + this.modifyTime + ", total=" + this.total + ", progress=" + this.progress + ", background=" + this.background + ", background2=" + this.secondaryBackground + ", deleted=" + this.deleted + ", id=" + this.id + ")";
    }

    // Set bits in i select the default value for the matching argument.
    public Checklist(String name, long createTime, int total, int progress, int i) {
        // Example: i = 1 | 16 passes "" for name and 0 for total. describe and both backgrounds
        // are always "", and modifyTime, deleted and id always 0, false and 0 here.
        this((i & 1) != 0 ? "" : name, "", (i & 4) != 0 ? 0 : createTime, 0, (i & 16) != 0 ? 0 : total, (i & 32) != 0 ? 0 : progress, "", "", false, 0);
    }
}
