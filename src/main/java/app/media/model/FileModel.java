/*
 * Holds one media file's metadata as a Parcelable value: uri, three timestamps, media type,
 * duration, size, owning album id and id, plus the mutable flags selected, isCover and isDiskCache
 * and the mutable position. A mask constructor fills chosen arguments with defaults, as AlbumModel
 * does. The static formatDuration renders a millisecond length as minutes and seconds. equals and
 * hashCode include the mutable fields. writeToParcel writes all fourteen values in a fixed order,
 * with the media type stored as its constant name.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.rallevex.lovedays.media.model.MediaType;

import java.util.Locale;

import app.parcel.ParcelableCreator;

/**
 * 文件模型
 *
 * @param uri        uri
 * @param createTime 创建时间 时间戳
 * @param addTime    添加时间（到我们应用的时间）时间戳
 * @param modifyTime 修改时间 时间戳
 * @param mediaType  媒体类型
 * @param duration   时长 毫秒
 * @param size       大小
 * @param deleted    是否已删除
 * @param albumId    相册id
 * @param id         id
 * @param selected   是否被选择
 * @param position   下标
 * @param isCover     是否是封面
 * @param isDiskCache 文件是否缓存到了磁盘
 */
public final class FileModel implements Parcelable {
    public final String uri;
    public final long createTime;
    public final long addTime;
    public final long modifyTime;
    public final MediaType mediaType;
    public final long duration;
    public final long size;
    public final boolean deleted;
    public final long albumId;
    public final long id;
    /**
     * These four fields are non-final and take part in equals and hashCode, so changing one
     * changes the object's identity in sets and maps.
     */
    public boolean selected;
    public int position;
    public boolean isCover;
    public boolean isDiskCache;

    public FileModel(String uri, long createTime, long addTime,
                     long modifyTime, MediaType mediaType, long duration,
                     long size, boolean deleted, long albumId, long id,
                     boolean isCover, boolean selected,
                     int position,boolean isDiskCache) {
        this.uri = uri;
        this.createTime = createTime;
        this.addTime = addTime;
        this.modifyTime = modifyTime;
        this.mediaType = mediaType;
        this.duration = duration;
        this.size = size;
        this.deleted = deleted;
        this.albumId = albumId;
        this.id = id;
        this.selected = selected;
        this.position = position;
        this.isCover = isCover;
        this.isDiskCache = isDiskCache;
    }

    // mask 中置位的参数取默认值
    public FileModel(String uri, long createTime, long addTime,
                     long modifyTime, MediaType mediaType, long duration,
                     long size, boolean deleted, long albumId, long id,
                     boolean isCover, int mask) {
        // Set bits replace arguments in order: 0x1 uri becomes "", 0x2, 0x4 and 0x8 zero the three
        // timestamps, 0x10 forces MediaType.IMAGE, 0x20 and 0x40 zero duration and size, 0x80
        // clears deleted, 0x100 and 0x200 zero albumId and id, and 0x400 clears isCover. Unlike
        // AlbumModel, timestamps default to 0, not the clock. selected, position and isDiskCache
        // are always false, 0 and false.
        this((mask & 0x1) != 0 ? "" : uri, (mask & 0x2) != 0 ? 0L : createTime,
                (mask & 0x4) != 0 ? 0L : addTime, (mask & 0x8) != 0 ? 0L : modifyTime,
                (mask & 0x10) != 0 ? MediaType.IMAGE : mediaType, (mask & 0x20) != 0 ? 0L : duration,
                (mask & 0x40) != 0 ? 0L : size, (mask & 0x80) != 0 ? false : deleted,
                (mask & 0x100) != 0 ? 0L : albumId, (mask & 0x200) != 0 ? 0L : id,
                (mask & 0x400) != 0 ? false : isCover, false, 0, false);
    }

    /**
     * time is in milliseconds. Zero or negative gives "00:00".
     */
    public static String formatDuration(long time) {
        if (time <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0);
        }

        // Integer division drops the remainder, so 59,999 ms shows as "00:59".
        long second = time / 1000;
        long s = second % 60;
        long m = second / 60 % 60;
        long h = second / (60 * 60);
        // Both branches print total minutes, because h * 60 + m equals second / 60. For example,
        // 3,725,000 ms gives second 3725, s 5, m 2, h 1, so the result is "62:05". Minutes can
        // pass two digits: 100 hours prints "6000:00".
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d", h * 60 + m, s);
        } else {
            return String.format(Locale.US, "%02d:%02d", m, s);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileModel that)) {
            return false;
        }

        // uri is dereferenced here and in hashCode, so it must be non-null, and mediaType must be
        // non-null for hashCode.
        if (!uri.equals(that.uri)) {
            return false;
        }
        if (createTime != that.createTime) {
            return false;
        }
        if (addTime != that.addTime) {
            return false;
        }
        if (modifyTime != that.modifyTime) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough.
        if (mediaType != that.mediaType) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        if (deleted != that.deleted) {
            return false;
        }
        if (albumId != that.albumId) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (isCover != that.isCover) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        return isDiskCache == that.isDiskCache;
    }

    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (int) (addTime ^ (addTime >>> 32));
        result = 31 * result + (int) (modifyTime ^ (modifyTime >>> 32));
        // An enum's hashCode is its identity hash. It is stable within one process but not across
        // processes, so hashes should not be persisted.
        result = 31 * result + mediaType.hashCode();
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + (deleted ? 1231 : 1237);
        result = 31 * result + (int) (albumId ^ (albumId >>> 32));
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (isCover ? 1231 : 1237);
        result = 31 * result + (selected ? 1231 : 1237);
        result = 31 * result + position;
        result = 31 * result + (isDiskCache ? 1231 : 1237);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "AFileModel(" +
                "uri=" + uri +
                ", createTime=" + createTime +
                ", addTime=" + addTime +
                ", modifyTime=" + modifyTime +
                ", mediaType=" + mediaType +
                ", duration=" + duration +
                ", size=" + size +
                ", deleted=" + deleted +
                ", albumId=" + albumId +
                ", id=" + id +
                ", isCover=" + isCover +
                ", selected=" + selected +
                ", position=" + position +
                ", isDiskCache=" + isDiskCache +
                ")";
    }

    /**
     * Parcelable requires a public static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<FileModel> CREATOR = new ParcelableCreator(1);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(uri);
        out.writeLong(createTime);
        out.writeLong(addTime);
        out.writeLong(modifyTime);
        // The type is written by name rather than ordinal, so a reader must resolve the string
        // back to a constant. Renaming a constant breaks reading older parcels.
        out.writeString(mediaType.name());
        out.writeLong(duration);
        out.writeLong(size);
        out.writeInt(deleted ? 1 : 0);
        out.writeLong(albumId);
        out.writeLong(id);
        out.writeInt(isCover ? 1 : 0);
        out.writeInt(selected ? 1 : 0);
        out.writeInt(position);
        out.writeInt(isDiskCache ? 1 : 0);
    }
}
