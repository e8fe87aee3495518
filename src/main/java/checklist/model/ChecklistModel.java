/*
 * Holds one checklist's name, description, times, progress counts, background values, deleted flag
 * and id as a value object that Android can pass in a Parcel. The constructor rejects null
 * strings, copy$default builds a changed copy from a bit mask, and equals and hashCode read the
 * same ten fields. writeToParcel writes those fields in constructor order. Only total, progress,
 * background and background2 can change after construction, and because equals and hashCode read
 * them, changing one alters both results.
 */
package checklist.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableCreator;

public final class ChecklistModel implements Parcelable {
   /**
    * Supplies the reading half of the Parcelable contract; whatever it reads must follow the field
    * order and types that writeToParcel uses.
    */
   public static final Creator<ChecklistModel> CREATOR;
   public String background;
   public String background2;
   public final long createTime;
   public final boolean deleted;
   public final String describe;
   public final long id;
   public final long modifyTime;
   public final String name;
   public int progress;
   public int total;

   static {
      CREATOR = new ParcelableCreator(4);
   }

   /**
    * Builds an empty model: every string is empty, every number 0 and deleted false, which passes
    * the null checks of the main constructor.
    */
   public ChecklistModel() {
      this("", "", 0L, 0L, 0, 0, "", "", false, 0L);
   }

   public ChecklistModel(String name, String describe, long createTime, long modifyTime, int total, int progress, String background, String background2, boolean deleted, long id) {
      // Each String argument must be non-null; a null one makes its check throw before any field
      // is set, so the constructor never stores a null string.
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
      this.background2 = background2;
      this.deleted = deleted;
      this.id = id;
   }

   // Each bit set in mask keeps that field of the model; the others come from the arguments or zero values.
   public static ChecklistModel copy$default(ChecklistModel model, String name, String background, String background2, int mask) {
      String newName;
      // Example: the ten bits add up to 1023, which reproduces the model; mask 1022 clears only
      // bit 1, so the copy keeps every field and takes name from the argument.
      if ((mask & 1) != 0) {
         newName = model.name;
      } else {
         newName = name;
      }

      String newDescribe;
      // describe has no argument, so bit 2 must be set; otherwise newDescribe stays null and its
      // check below throws.
      if ((mask & 2) != 0) {
         newDescribe = model.describe;
      } else {
         newDescribe = null;
      }

      long newCreateTime;
      if ((mask & 4) != 0) {
         newCreateTime = model.createTime;
      } else {
         newCreateTime = 0L;
      }

      long newModifyTime;
      if ((mask & 8) != 0) {
         newModifyTime = model.modifyTime;
      } else {
         newModifyTime = 0L;
      }

      int newTotal;
      if ((mask & 16) != 0) {
         newTotal = model.total;
      } else {
         newTotal = 0;
      }

      int newProgress;
      if ((mask & 32) != 0) {
         newProgress = model.progress;
      } else {
         newProgress = 0;
      }

      String newBackground;
      if ((mask & 64) != 0) {
         newBackground = model.background;
      } else {
         newBackground = background;
      }

      String newBackground2;
      if ((mask & 128) != 0) {
         newBackground2 = model.background2;
      } else {
         newBackground2 = background2;
      }

      boolean newDeleted;
      if ((mask & 256) != 0) {
         newDeleted = model.deleted;
      } else {
         newDeleted = false;
      }

      long newId;
      if ((mask & 512) != 0) {
         newId = model.id;
      } else {
         newId = 0L;
      }

      // A string whose bit is clear and whose argument is null stops the copy here, before the
      // constructor runs.
      Intrinsics.checkNotNullParameter(newName, "name");
      Intrinsics.checkNotNullParameter(newDescribe, "describe");
      Intrinsics.checkNotNullParameter(newBackground, "background");
      Intrinsics.checkNotNullParameter(newBackground2, "background2");
      return new ChecklistModel(newName, newDescribe, newCreateTime, newModifyTime, newTotal, newProgress, newBackground, newBackground2, newDeleted, newId);
   }

   /**
    * Returns 0 because the parcel holds no file descriptors or other special objects.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Compares all ten fields, strings by value through areEqual and primitives directly, and
    * returns false at the first difference.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChecklistModel)) {
         return false;
      } else {
         ChecklistModel model = (ChecklistModel)other;
         if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.describe, model.describe)) {
            return false;
         } else if (this.createTime != model.createTime) {
            return false;
         } else if (this.modifyTime != model.modifyTime) {
            return false;
         } else if (this.total != model.total) {
            return false;
         } else if (this.progress != model.progress) {
            return false;
         } else if (!Intrinsics.areEqual(this.background, model.background)) {
            return false;
         } else if (!Intrinsics.areEqual(this.background2, model.background2)) {
            return false;
         } else if (this.deleted != model.deleted) {
            return false;
         } else {
            return this.id == model.id;
         }
      }
   }

   public int hashCode() {
      // Folds in the same fields that equals compares, in the same order, multiplying by 31
      // between steps.
      int hash = this.name.hashCode() * 31;
      hash = HashUtils.combineHash(this.describe, hash, 31);
      long createTime = this.createTime;
      long modifyTime = this.modifyTime;
      // Each long is reduced to an int by xoring its high and low halves, as Long.hashCode does;
      // for example, 4294967296 has high half 1 and low half 0, so it adds 1.
      hash = ((((hash + (int)(createTime ^ createTime >>> 32)) * 31 + (int)(modifyTime ^ modifyTime >>> 32)) * 31 + this.total) * 31 + this.progress) * 31;
      hash = HashUtils.combineHash(this.background, hash, 31);
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      hash = (HashUtils.combineHash(this.background2, hash, 31) + (this.deleted ? 1231 : 1237)) * 31;
      long id = this.id;
      return hash + (int)(id ^ id >>> 32);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChecklistModel(name=");
      builder.append(this.name);
      builder.append(", describe=");
      builder.append(this.describe);
      builder.append(", createTime=");
      builder.append(this.createTime);
      builder.append(", modifyTime=");
      builder.append(this.modifyTime);
      builder.append(", total=");
      builder.append(this.total);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", background=");
      builder.append(this.background);
      builder.append(", background2=");
      builder.append(this.background2);
      builder.append(", deleted=");
      builder.append(this.deleted);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Writes the ten fields in constructor argument order; deleted goes out as int 1 or 0, and
    * flags is not used.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name);
      out.writeString(this.describe);
      out.writeLong(this.createTime);
      out.writeLong(this.modifyTime);
      out.writeInt(this.total);
      out.writeInt(this.progress);
      out.writeString(this.background);
      out.writeString(this.background2);
      out.writeInt(this.deleted ? 1 : 0);
      out.writeLong(this.id);
   }
}
