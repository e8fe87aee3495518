/*
 * Queries MediaStore for non-empty, non-GIF images, newest first, and emits one Album2 per bucket,
 * preceded by an all-photos entry. The cursor is walked three times: first to count images per
 * bucket, then to build each bucket from its first (newest) row, and finally to take the newest
 * image overall as the cover of the combined entry.
 */
package app.media.query

import android.content.Context
import android.provider.MediaStore
import app.media.Album2
import app.util2.MediaStoreSource
import com.rallevex.lovedays.R
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Album2>>.bucketListFlow(context: Context) {
    val cursor = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaStoreSource.projection,
        "_size>0 AND mime_type != ?",
        arrayOf("image/gif"),
        MediaStore.Images.Media.DATE_TAKEN + " DESC"
    )
    val albums = mutableListOf<Album2>()
    cursor?.use { cur ->
        val bucketCounts = mutableMapOf<Long, Int>()
        while (cur.moveToNext()) {
            val bucketId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
            // Counting needs its own pass because a bucket's total is known only after every row
            // has been read.
            bucketCounts[bucketId] = (bucketCounts[bucketId] ?: 0) + 1
        }
        if (cur.moveToFirst()) {
            val seen = mutableSetOf<Long>()
            do {
                val bucketId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                // Rows are sorted by DATE_TAKEN descending, so the first row seen for a bucket
                // gives its newest image as the cover.
                if (bucketId !in seen) {
                    val photoId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID))
                    val uri = MediaStoreSource.itemUri(cur, photoId).toString()
                    val name = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: ""
                    val count = bucketCounts[bucketId] ?: 0
                    albums.add(Album2(bucketId, uri, name, count))
                    seen.add(bucketId)
                }
            } while (cur.moveToNext())
        }
        if (cur.moveToFirst()) {
            val latestPhotoId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID))
            val uri = MediaStoreSource.itemUri(cur, latestPhotoId).toString()
            val allName = context.getString(R.string.id_1_significance)
            // The combined album has id -1, which imageListFlow treats as all buckets. Its count
            // is the sum of the bucket counts and it is inserted at index 0, so buckets of 3 and 5
            // give 8.
            albums.add(0, Album2(-1L, uri, allName, bucketCounts.values.sum()))
        }
    }
    // A null cursor leaves the list empty, so an empty list is emitted.
    emit(albums)
}
