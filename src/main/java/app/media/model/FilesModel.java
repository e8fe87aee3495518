/*
 * Groups FileModel items under a year label and a time value, with a position. A second
 * constructor makes an empty group for a given position. equals and hashCode cover all four
 * fields, including the list contents. writeToParcel writes the item count and then each item's
 * own fields inline, with no per-item class marker. A reader must therefore read the count, then
 * that many FileModel layouts, and then position.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.parcel.ParcelableCreator;

/**
 * 日期分组文件集合
 *
 * @param year     年
 * @param time     时间
 * @param items list 文件数据集合
 * @param position 指定位置
 */
@SuppressWarnings("all")
public final class FilesModel implements Parcelable {
    public String year;
    public long time;
    /**
     * The list reference is final but its contents are not. Adding items changes equals and
     * hashCode.
     */
    public final ArrayList<FileModel> items;
    public final int position;

    public FilesModel(@NonNull String year, long time, @NonNull ArrayList<FileModel> items, int position) {
        this.year = year;
        this.time = time;
        this.items = items;
        this.position = position;
    }

    public FilesModel(int position) {
        // Uses an empty year, time 0 and a new list, so each empty group owns its own list.
        this("", 0, new ArrayList<>(), position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilesModel that)) {
            return false;
        }

        if (!year.equals(that.year)) {
            return false;
        }
        if (time != that.time) {
            return false;
        }
        // ArrayList.equals compares element by element with FileModel.equals, so order matters.
        if (!items.equals(that.items)) {
            return false;
        }
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = year.hashCode();
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + items.hashCode();
        result = 31 * result + position;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "AFilesModel(" +
                "year=" + year +
                ", time=" + time +
                ", list=" + items +
                ", position=" + position +
                ')';
    }

    public static final Creator<FilesModel> CREATOR = new ParcelableCreator(2);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(year);
        out.writeLong(time);
        //先写数量，然后循环写
        out.writeInt(items.size());
        for (FileModel item : items) {
            // The same flags are passed through. Each item adds its fourteen values directly into
            // this parcel.
            item.writeToParcel(out, flags);
        }
        out.writeInt(position);
    }
}
