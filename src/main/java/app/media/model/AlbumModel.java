/*
 * Holds one album's metadata as a Parcelable value: name, description, cover reference,
 * timestamps, image and video counts, and deleted and disk-cache flags. One constructor takes
 * every value, and a second takes a bit mask that replaces chosen arguments with defaults. copy
 * builds a new instance from an existing one under its own mask. equals and hashCode cover all
 * eleven fields. writeToParcel writes those fields in declaration order, so a reader of the parcel
 * has to take them in that same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.ParcelableCreator;

/**
 * 相册模型
 *
 * @param name       名字
 * @param describe   描述
 * @param cover      封面
 * @param coverId    封面id
 * @param createTime 创建时间 时间戳
 * @param modifyTime 更新时间 时间戳
 * @param videoCount 视频数量
 * @param imageCount 图片数量
 * @param deleted    是否已删除
 * @param id         id
 * @param isDiskCache 相册是否缓存到了磁盘
 */
@SuppressWarnings("unused")
public final class AlbumModel implements Parcelable {
    public final String name;
    public final String describe;
    /**
     * cover, imageCount, videoCount and isDiskCache can change after construction, and equals and
     * hashCode read them, so an instance must not be mutated while it sits in a hash-based
     * collection.
     */
    public String cover;
    public final long coverId;
    public final long createTime;
    public final long modifyTime;
    public int imageCount;
    public int videoCount;
    public final boolean deleted;
    public final long id;
    public boolean isDiskCache;

    public AlbumModel(String name, String describe,
                      String cover, long coverId,
                      long createTime, long modifyTime,
                      int imageCount, int videoCount,
                      boolean deleted, long id,
                      boolean isDiskCache) {
        this.name = name;
        this.describe = describe;
        this.cover = cover;
        this.coverId = coverId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.deleted = deleted;
        this.id = id;
        this.isDiskCache = isDiskCache;
    }

    // mask 中置位的参数取默认值
    public AlbumModel(String name, String describe,
                      String cover, long coverId,
                      long createTime, long modifyTime,
                      int imageCount, int videoCount,
                      boolean deleted, long id,
                      int mask) {
        // Each set bit replaces one argument, in parameter order: 0x1 name, 0x2 describe and 0x4
        // cover become "", 0x8 coverId becomes 0, 0x10 createTime and 0x20 modifyTime become the
        // current clock, 0x40 and 0x80 zero the counts, 0x100 clears deleted, and 0x200 zeroes id.
        // isDiskCache is always false here. For example, mask 0x30 keeps every argument except the
        // two timestamps, which are read separately and can differ by a millisecond.
        this((mask & 0x1) != 0 ? "" : name, (mask & 0x2) != 0 ? "" : describe,
                (mask & 0x4) != 0 ? "" : cover, (mask & 0x8) != 0 ? 0L : coverId,
                (mask & 0x10) != 0 ? System.currentTimeMillis() : createTime,
                (mask & 0x20) != 0 ? System.currentTimeMillis() : modifyTime,
                (mask & 0x40) != 0 ? 0 : imageCount, (mask & 0x80) != 0 ? 0 : videoCount,
                (mask & 0x100) != 0 ? false : deleted, (mask & 0x200) != 0 ? 0L : id, false);
    }

    /**
     * The mask works the opposite way from the constructor: a set bit keeps the source field. A
     * clear bit takes the argument for name, cover, imageCount and videoCount, and takes null, 0
     * or false for every other field. For example, c = 0x73E (0x7FF without 0x1, 0x40 and 0x80)
     * takes the new name and both counts from the arguments, copies everything else, and keeps the
     * source's cover.
     */
    @NonNull
    public static AlbumModel copy(@NonNull AlbumModel albumModel,
                                  String name, String cover,
                                  int imageCount, int videoCount,
                                  int c) {
        String name2 = (c & 0x00000001) != 0 ? albumModel.name : name;
        String describe = (c & 0x00000002) != 0 ? albumModel.describe : null;
        String cover2 = (c & 0x00000004) != 0 ? albumModel.cover : cover;
        long coverId = (c & 0x00000008) != 0 ? albumModel.coverId : 0;
        long createTime = (c & 0x00000010) != 0 ? albumModel.createTime : 0;
        long modifyTime = (c & 0x00000020) != 0 ? albumModel.modifyTime : 0;
        int imageCount2 = (c & 0x00000040) != 0 ? albumModel.imageCount : imageCount;
        int videoCount2 = (c & 0x00000080) != 0 ? albumModel.videoCount : videoCount;
        // With && a clear bit yields false whatever the source holds, and the same applies to
        // isDiskCache.
        boolean deleted = (c & 0x00000100) != 0 && albumModel.deleted;
        long id = (c & 0x00000200) != 0 ? albumModel.id : 0;
        boolean isDiskCache = (c & 0x00000400) != 0 && albumModel.isDiskCache;
        return new AlbumModel(name2, describe, cover2,
                coverId, createTime, modifyTime,
                imageCount2, videoCount2, deleted, id,isDiskCache);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The pattern match binds that and also returns false for null.
        if (!(o instanceof AlbumModel that)) {
            return false;
        }

        // name, describe and cover are dereferenced on this side, so they must be non-null for
        // equals and hashCode to return normally.
        if (!name.equals(that.name)) {
            return false;
        }
        if (!describe.equals(that.describe)) {
            return false;
        }
        if (!cover.equals(that.cover)) {
            return false;
        }
        if (coverId != that.coverId) {
            return false;
        }
        if (createTime != that.createTime) {
            return false;
        }
        if (modifyTime != that.modifyTime) {
            return false;
        }
        if (imageCount != that.imageCount) {
            return false;
        }
        if (videoCount != that.videoCount) {
            return false;
        }
        if (deleted != that.deleted) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        return isDiskCache == that.isDiskCache;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so equal objects hash alike. Longs are folded as x ^
        // (x >>> 32), like Long.hashCode, and booleans map to 1231/1237, like Boolean.hashCode.
        int result = name.hashCode();
        result = 31 * result + describe.hashCode();
        result = 31 * result + cover.hashCode();
        result = 31 * result + (int) (coverId ^ (coverId >>> 32));
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (int) (modifyTime ^ (modifyTime >>> 32));
        result = 31 * result + imageCount;
        result = 31 * result + videoCount;
        result = 31 * result + (deleted ? 1231 : 1237);
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (isDiskCache ? 1231 : 1237);
        return (result);
    }

    @NonNull
    @Override
    public String toString() {
        return "AlbumModel(" +
                "name=" + name +
                ", describe=" + describe +
                ", cover=" + cover +
                ", coverId=" + coverId +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", imageCount=" + imageCount +
                ", videoCount=" + videoCount +
                ", deleted=" + deleted +
                ", id=" + id +
                ", isDiskCache=" + isDiskCache +
                ')';
    }

    public static final Creator<AlbumModel> CREATOR = new ParcelableCreator(3);

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Eleven values are written. The booleans are written as ints 1/0 because this sequence
        // uses only string, long and int writes.
        out.writeString(name);
        out.writeString(describe);
        out.writeString(cover);
        out.writeLong(coverId);
        out.writeLong(createTime);
        out.writeLong(modifyTime);
        out.writeInt(imageCount);
        out.writeInt(videoCount);
        out.writeInt(deleted ? 1 : 0);
        out.writeLong(id);
        out.writeInt(isDiskCache ? 1 : 0);
    }
}
