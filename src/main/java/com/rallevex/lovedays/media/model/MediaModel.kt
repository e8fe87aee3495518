/*
 * Parcelable media item for the UI, with mutable selected and enabled flags and helpers that
 * format duration and size as text. Values are read back by position, so writeToParcel and CREATOR
 * must keep the same field order. Booleans are stored as the ints 1 or 0, and mediaType is stored
 * as its enum name.
 */
package com.rallevex.lovedays.media.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class MediaModel(
    var id: Long = 0,
    var uri: String,
    val ablumName: String,        // 专辑名称
    val mediaType: MediaType = MediaType.IMAGE,     // 媒体类型
    val createTime: Long = 0,
    val duration: Long = 0,      // 视频时长
    val size: Long = 0,
    val width: Int=0,
    val height : Int =0,
    var selected : Boolean = false,
    var enabled : Boolean = true
) : Parcelable {


    /**
     * Returns "0:00" on NumberFormatException, while a zero or negative duration goes through
     * formatTimeWithMin and comes back as "00:00".
     */
    fun duration(): String {
        return try {
            formatTimeWithMin(duration)
        } catch (e: NumberFormatException) {
            "0:00"
        }
    }

    /**
     * Treats time as milliseconds and adds hours into the minutes: 3,725,000 ms gives sec 5, min
     * 2, hour 1, so the result is "62:05".
     */
    fun formatTimeWithMin(time: Long): String = if (time <= 0) String.format(
        Locale.US,
        "%02d:%02d",
        0,
        0
    ) else {
        val sec: Long = time / 1000 % 60
        val min: Long = time / 1000 / 60 % 60
        val hour: Long = time / 1000 / 3600
        if (hour > 0) {
            String.format(Locale.US, "%02d:%02d", min + hour * 60, sec)
        } else {
            String.format(Locale.US, "%02d:%02d", min, sec)
        }
    }

    /**
     * Formats the size with one decimal place.
     *
     * @return 0B  5.2K 25.3M
     */
    fun size(): String = when {
        size == 0L -> {
            "0B"
        }
        // Below one MB the size is divided by 1024, so 5,324 bytes becomes "5.2K". From one MB up
        // it is divided by MB. The default locale is used, so the decimal separator can be a
        // comma.
        size < MB -> {
            val fs = String.format(Locale.getDefault(), "%.1f", size.toDouble() / KB)
            "${fs}K"
        }
        else -> {
            val fs = String.format(Locale.getDefault(), "%.1f", size.toDouble() / MB)
            "${fs}M"
        }

    }

    companion object {
        /**
         * 1M
         */
        val MB: Int = 1024 * 1024
        private const val KB: Int = 1024

        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            // Reads the values in the same order writeToParcel writes them. valueOf throws if the
            // stored name is not a MediaType.
            override fun createFromParcel(parcel: Parcel) =
                MediaModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MediaType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<MediaModel>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(uri)
            writeString(ablumName)
            writeString(mediaType.name)
            writeLong(createTime)
            writeLong(duration)
            writeLong(size)
            writeInt(width)
            writeInt(height)
            writeInt(if (selected) 1 else 0)
            writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
