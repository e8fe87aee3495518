/*
 * Loads the media of one bucket, or of every bucket when bucketId is -1, from MediaStore and emits
 * them once as a list from a Flow, newest first by DATE_ADDED. Each row becomes a Media holding a
 * content URI, bucket name, type, creation time in seconds, duration and size. A null cursor
 * yields an empty list.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.util2.MediaStoreSource
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.model.Media
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MediaLoader(
    private val bucketId: Long,
    private val mediaType: MediaType,
    private val includeVideo: Boolean,
    private val context: Context,
) {
    fun load(): Flow<List<Media>> = flow {
        val selection = MediaStoreSource.buildSelection(
            bucketId,
            mediaType,
            includeVideo
        )
        // The reads below index this list by position, so its order matters; DURATION becomes
        // index 5 and exists only when mediaType is not IMAGE.
        val projections = mutableListOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        if (mediaType != MediaType.IMAGE) {
            projections.add(MediaStore.Video.Media.DURATION)
        }
        val result = mutableListOf<Media>()
        val cursor = context.contentResolver.query(
            MediaStoreSource.contentUriFor(mediaType),
            projections.toTypedArray(),
            selection.first,
            selection.second,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        cursor?.use {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val mime = cursor.getString(cursor.getColumnIndex(projections[1]))
                // The row's MIME type, not mediaType, decides whether the item is a video, and
                // that choice picks both the base URI and the stored type.
                val isVideo = mime.contains("video")
                val uri = ContentUris.withAppendedId(
                    if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                // -1 stands for "all media", not a single bucket
                val bucketName = if (bucketId == -1L) context.getString(R.string.menu_all_media) else
                    cursor.getString(cursor.getColumnIndex(projections[4])) ?: ""
                // When mediaType is IMAGE the column is not queried, so duration stays 0.
                val duration =
                    if (mediaType != MediaType.IMAGE) cursor.getLong(cursor.getColumnIndex(projections[5])) else 0L
                var createTime = cursor.getLong(cursor.getColumnIndex(projections[2]))
                // Values above this bound are taken as milliseconds and divided down to seconds,
                // so every stored createTime is in seconds.
                if (createTime > 32503651200) {
                    createTime /= 1000
                }
                val size = cursor.getLong(cursor.getColumnIndex(projections[3]))
                val type = if (isVideo) MediaType.VIDEO else MediaType.IMAGE
                val item =
                    Media(id, uri.toString(), bucketName, type, createTime, duration, size)
                result.add(item)
            }
        }
        emit(result)
    }
}
