/*
 * Describes one requested crop: a target width and height, a file name prefix, a hint and a tab
 * label, with all three strings required to be non-null. Instances act as value objects that
 * compare every field. They are written to a Parcel as two ints followed by three strings, and the
 * reading side must follow the same order.
 */
package app.crop;

import app.util.HashUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableCreator;

public final class ImageCrop implements Parcelable {
    /**
     * Uses a shared ParcelableCreator chosen by the code 8; any change to writeToParcel's field
     * order has to be matched on the reading side.
     */
    public static final Parcelable.Creator<ImageCrop> CREATOR = new ParcelableCreator(8);
    public final int width;
    public final int height;
    /**
     * Serves as the temp-file prefix when a crop is saved, so it must be at least three characters
     * long.
     */
    public final String fileName;
    public final String hint;
    public final String tabName;

    public ImageCrop(int width, int height, String fileName, String hint, String tabName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.width = width;
        this.height = height;
        this.fileName = fileName;
        this.hint = hint;
        this.tabName = tabName;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ImageCrop)) {
            return false;
        } else {
            ImageCrop imageCrop = (ImageCrop) o;
            int width = imageCrop.width;
            if (this.width != width) {
                return false;
            } else if (this.height != imageCrop.height) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, imageCrop.fileName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hint, imageCrop.hint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tabName, imageCrop.tabName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, which keeps the hash consistent
        // with equals; for example, width 2 and height 3 start from (2*31+3)*31 = 2015 before
        // fileName, hint and tabName are combined in.
        return this.tabName.hashCode() + HashUtils.combineHash(this.hint, HashUtils.combineHash(this.fileName, (this.width * 31 + this.height) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int width = this.width;
        int height = this.height;
        return "ImageCrop(width=" + width + ", height=" + height + ", fileName=" + this.fileName + ", hint=" + this.hint + ", tabName=" + this.tabName + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the wire format: width, height, fileName, hint, tabName.
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeString(this.fileName);
        out.writeString(this.hint);
        out.writeString(this.tabName);
    }
}
