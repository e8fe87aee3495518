/*
 * Holds one list item row: name, owning checklist id, description, creation and modification
 * times, a date, an address, a background, checked-in and deleted flags, and an id. equals
 * compares all eleven fields, and hashCode mixes the same fields in the same order. All three
 * constructors end in the full one, which rejects a null name, describe, address or background.
 * checklistId, createTime and modifyTime are not final and can be set after construction.
 */
package app.checklist2;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
    public final String address;
    public final String background;
    public final boolean checkedIn;
    public final String description;
    /**
     * Reassigning checklistId changes this instance's equals and hashCode results.
     */
    public long checklistId;
    public long createTime;
    public final boolean deleted;
    public final long date;
    public final long id;
    public final String name;
    public long modifyTime;

    /** A new item that carries only its name (ListItemAction's add-item input). */
    public ListItem(String name) {
        // checklistId, modifyTime, date and id start at 0. createTime is the wall-clock time at
        // construction.
        this(name, 0L, "", System.currentTimeMillis(), 0L, 0L, "", "", false, false, 0L);
    }

    /**
     * The describe parameter is stored in description, while toString and the database column keep
     * the name describe.
     */
    public ListItem(String name, long checklistId, String describe, long createTime, long modifyTime, long date, String address, String background, boolean checkedIn, boolean deleted, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(describe, "describe");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(background, "background");
        this.name = name;
        this.checklistId = checklistId;
        this.description = describe;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.date = date;
        this.address = address;
        this.background = background;
        this.checkedIn = checkedIn;
        this.deleted = deleted;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        if (!Intrinsics.areEqual(this.name, listItem.name)) {
            return false;
        }
        if (this.checklistId != listItem.checklistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, listItem.description)) {
            return false;
        }
        if (this.createTime != listItem.createTime) {
            return false;
        }
        if (this.modifyTime != listItem.modifyTime) {
            return false;
        }
        if (this.date != listItem.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, listItem.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, listItem.background)) {
            return false;
        }
        if (this.checkedIn != listItem.checkedIn) {
            return false;
        }
        return this.deleted == listItem.deleted && this.id == listItem.id;
    }

    public final int hashCode() {
        // name and checklistId are mixed in before description, the same order equals compares
        // them.
        int hashCode = (this.name.hashCode() * 31 + ((int) (this.checklistId ^ (this.checklistId >>> 32)))) * 31;
        hashCode = HashUtils.combineHash(this.description, hashCode, 31);
        // Each long is folded as its upper 32 bits XOR its lower 32 bits before being added.
        hashCode = (((hashCode + ((int) (this.createTime ^ (this.createTime >>> 32)))) * 31 + ((int) (this.modifyTime ^ (this.modifyTime >>> 32)))) * 31 + ((int) (this.date ^ (this.date >>> 32)))) * 31;
        hashCode = HashUtils.combineHash(this.address, hashCode, 31);
        // Example: with checkedIn true and deleted false, 1231 is added, the sum is multiplied by
        // 31, and then 1237 is added.
        hashCode = ((HashUtils.combineHash(this.background, hashCode, 31) + (this.checkedIn ? 1231 : 1237)) * 31 + (this.deleted ? 1231 : 1237)) * 31;
        return hashCode + ((int) (this.id ^ (this.id >>> 32)));
    }

    public final String toString() {
        // description is printed under the label describe.
        return "ListItem(name=" + this.name + ", checklistId=" + this.checklistId + ", describe=" + this.description + ", createTime=" + this.createTime + ", modifyTime=" + this.modifyTime + ", date=" + this.date + ", address=" + this.address + ", background=" + this.background + ", checkedIn=" + this.checkedIn + ", deleted=" + this.deleted + ", id=" + this.id + ")";
    }

    // Set bits in i select the default value for the matching argument.
    public ListItem(String name, long checklistId, long createTime, long date, boolean checkedIn, int i) {
        // Example: i = 2 | 256 passes 0 for checklistId and false for checkedIn. describe, address
        // and background are always "" here, and modifyTime, deleted and id are always 0, false
        // and 0. Bits 4, 16, 64 and 128 have no effect.
        this((i & 1) != 0 ? "" : name, (i & 2) != 0 ? 0 : checklistId, "", (i & 8) != 0 ? 0 : createTime, 0, (i & 32) != 0 ? 0 : date, "", "", (i & 256) != 0 ? false : checkedIn, false, 0);
    }
}
