/*
 * Holds one checklist entry as a value object that Android can pass in a Parcel. It carries a
 * name, the owning checklist's id, a description, times and date, an address, a background,
 * checked-in and deleted flags, an id and two view type values. The full constructor rejects null
 * strings; the mask constructor swaps any argument whose bit is set for an empty or zero default
 * and always starts the view type fields at 0. copy$default derives a changed copy, equals and
 * hashCode cover all thirteen fields, and writeToParcel writes them in the full constructor's
 * order. viewType and viewTypeCount are the only mutable fields, and they take part in equality.
 */
package checklist.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableCreator;

public final class ListItemModel implements Parcelable {
   /**
    * Supplies the reading half of the Parcelable contract; whatever it reads must follow the field
    * order and types of writeToParcel.
    */
   public static final Creator<ListItemModel> CREATOR;
   public final String address;
   public final String background;
   public final boolean checkedIn;
   public final long checklistId;
   public final long createTime;
   public final long date;
   public final boolean deleted;
   public final String describe;
   public final long id;
   public final long modifyTime;
   public final String name;
   /**
    * These two are not final, so setting them after construction changes equals, hashCode and what
    * goes into a parcel.
    */
   public int viewType;
   public int viewTypeCount;

   static {
      CREATOR = new ParcelableCreator(5);
   }

   /**
    * Every String must be non-null or its check throws before any field is set; the view type
    * values are stored as given.
    */
   public ListItemModel(String name, long checklistId, String describe, long createTime, long modifyTime, long date, String address, String background, boolean checkedIn, boolean deleted, long id, int viewType, int viewTypeCount) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(describe, "describe");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(background, "background");
      this.name = name;
      this.checklistId = checklistId;
      this.describe = describe;
      this.createTime = createTime;
      this.modifyTime = modifyTime;
      this.date = date;
      this.address = address;
      this.background = background;
      this.checkedIn = checkedIn;
      this.deleted = deleted;
      this.id = id;
      this.viewType = viewType;
      this.viewTypeCount = viewTypeCount;
   }

   // Each bit set in mask replaces that argument with its empty or zero default; view type fields start at 0.
   public ListItemModel(String name, long checklistId, String describe, long createTime, long modifyTime, long date, String address, String background, boolean checkedIn, boolean deleted, long id, int mask) {
      // Example: mask 6 sets bits 2 and 4, so checklistId becomes 0 and describe becomes "" while
      // the other arguments pass through. Bit 128 is tested with == 0, which reads the same way:
      // background is kept only when the bit is clear.
      this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0L : checklistId, (mask & 4) != 0 ? "" : describe, (mask & 8) != 0 ? 0L : createTime,
            (mask & 16) != 0 ? 0L : modifyTime, (mask & 32) != 0 ? 0L : date, (mask & 64) != 0 ? "" : address,
            (mask & 128) == 0 ? background : "", (mask & 256) != 0 ? false : checkedIn, (mask & 512) != 0 ? false : deleted,
            (mask & 1024) != 0 ? 0L : id, 0, 0);
   }

   // Each bit set in mask keeps that field of the model; the others come from the arguments or zero values.
   public static ListItemModel copy$default(ListItemModel model, String name, long modifyTime, long date, String address, String background, boolean checkedIn, int mask) {
      // Example: all thirteen bits make 8191; mask 7935 clears only bit 256, so the copy keeps
      // every field and takes checkedIn from the argument.
      String newName;
      if ((mask & 1) != 0) {
         newName = model.name;
      } else {
         newName = name;
      }

      long newChecklistId;
      if ((mask & 2) != 0) {
         newChecklistId = model.checklistId;
      } else {
         newChecklistId = 0L;
      }

      String newDescribe;
      // describe has no argument, so bit 4 must be set; otherwise it stays null and its check
      // below throws.
      if ((mask & 4) != 0) {
         newDescribe = model.describe;
      } else {
         newDescribe = null;
      }

      long newCreateTime;
      if ((mask & 8) != 0) {
         newCreateTime = model.createTime;
      } else {
         newCreateTime = 0L;
      }

      // Only name, modifyTime, date, address, background and checkedIn can come from arguments;
      // the other fields keep the model's value or fall back to 0, false or null.
      long newModifyTime;
      if ((mask & 16) != 0) {
         newModifyTime = model.modifyTime;
      } else {
         newModifyTime = modifyTime;
      }

      long newDate;
      if ((mask & 32) != 0) {
         newDate = model.date;
      } else {
         newDate = date;
      }

      String newAddress;
      if ((mask & 64) != 0) {
         newAddress = model.address;
      } else {
         newAddress = address;
      }

      String newBackground;
      if ((mask & 128) != 0) {
         newBackground = model.background;
      } else {
         newBackground = background;
      }

      boolean newCheckedIn;
      if ((mask & 256) != 0) {
         newCheckedIn = model.checkedIn;
      } else {
         newCheckedIn = checkedIn;
      }

      boolean newDeleted;
      if ((mask & 512) != 0) {
         newDeleted = model.deleted;
      } else {
         newDeleted = false;
      }

      long newId;
      if ((mask & 1024) != 0) {
         newId = model.id;
      } else {
         newId = 0L;
      }

      // With bits 2048 and 4096 clear, the copy's view type fields drop to 0 even if the model had
      // set them.
      int newViewType;
      if ((mask & 2048) != 0) {
         newViewType = model.viewType;
      } else {
         newViewType = 0;
      }

      int newViewTypeCount;
      if ((mask & 4096) != 0) {
         newViewTypeCount = model.viewTypeCount;
      } else {
         newViewTypeCount = 0;
      }

      Intrinsics.checkNotNullParameter(newName, "name");
      Intrinsics.checkNotNullParameter(newDescribe, "describe");
      Intrinsics.checkNotNullParameter(newAddress, "address");
      Intrinsics.checkNotNullParameter(newBackground, "background");
      return new ListItemModel(newName, newChecklistId, newDescribe, newCreateTime, newModifyTime, newDate, newAddress, newBackground, newCheckedIn, newDeleted, newId, newViewType, newViewTypeCount);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Checks all thirteen fields in declaration order, including viewType and viewTypeCount, and
    * stops at the first difference.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ListItemModel)) {
         return false;
      } else {
         ListItemModel model = (ListItemModel)other;
         if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
         } else if (this.checklistId != model.checklistId) {
            return false;
         } else if (!Intrinsics.areEqual(this.describe, model.describe)) {
            return false;
         } else if (this.createTime != model.createTime) {
            return false;
         } else if (this.modifyTime != model.modifyTime) {
            return false;
         } else if (this.date != model.date) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, model.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.background, model.background)) {
            return false;
         } else if (this.checkedIn != model.checkedIn) {
            return false;
         } else if (this.deleted != model.deleted) {
            return false;
         } else if (this.id != model.id) {
            return false;
         } else if (this.viewType != model.viewType) {
            return false;
         } else {
            return this.viewTypeCount == model.viewTypeCount;
         }
      }
   }

   public int hashCode() {
      // Folds the fields in the same order equals checks them, multiplying by 31 between steps.
      // Each long adds its high half xor its low half, so checklistId 4294967297, with both halves
      // 1, adds 0.
      int hash = this.name.hashCode() * 31;
      long checklistId = this.checklistId;
      hash = HashUtils.combineHash(this.describe, (hash + (int)(checklistId ^ checklistId >>> 32)) * 31, 31);
      long createTime = this.createTime;
      long modifyTime = this.modifyTime;
      long date = this.date;
      hash = HashUtils.combineHash(this.address,
            (((hash + (int)(createTime ^ createTime >>> 32)) * 31 + (int)(modifyTime ^ modifyTime >>> 32)) * 31 + (int)(date ^ date >>> 32)) * 31, 31);
      // Each flag adds 1231 when true and 1237 when false, the values Boolean.hashCode uses.
      hash = ((HashUtils.combineHash(this.background, hash, 31) + (this.checkedIn ? 1231 : 1237)) * 31 + (this.deleted ? 1231 : 1237)) * 31;
      long id = this.id;
      // The view type fields go in last, so a viewType one higher adds 31 to the result.
      return ((hash + (int)(id ^ id >>> 32)) * 31 + this.viewType) * 31 + this.viewTypeCount;
   }

   /**
    * Lists all thirteen fields as name=value inside ListItemModel(...), in declaration order.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ListItemModel(name=");
      builder.append(this.name);
      builder.append(", checklistId=");
      builder.append(this.checklistId);
      builder.append(", describe=");
      builder.append(this.describe);
      builder.append(", createTime=");
      builder.append(this.createTime);
      builder.append(", modifyTime=");
      builder.append(this.modifyTime);
      builder.append(", date=");
      builder.append(this.date);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", background=");
      builder.append(this.background);
      builder.append(", checkedIn=");
      builder.append(this.checkedIn);
      builder.append(", deleted=");
      builder.append(this.deleted);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", viewType=");
      builder.append(this.viewType);
      builder.append(", viewTypeCount=");
      builder.append(this.viewTypeCount);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Writes the fields in the full constructor's argument order, booleans as int 1 or 0; flags is
    * not used.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name);
      out.writeLong(this.checklistId);
      out.writeString(this.describe);
      out.writeLong(this.createTime);
      out.writeLong(this.modifyTime);
      out.writeLong(this.date);
      out.writeString(this.address);
      out.writeString(this.background);
      out.writeInt(this.checkedIn ? 1 : 0);
      out.writeInt(this.deleted ? 1 : 0);
      out.writeLong(this.id);
      out.writeInt(this.viewType);
      out.writeInt(this.viewTypeCount);
   }
}
