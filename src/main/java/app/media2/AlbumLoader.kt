/*
 * Builds the album list for a media picker from one MediaStore query over all buckets and emits it
 * once from a Flow. The cursor is read twice: first to count rows per bucket, then to take each
 * bucket's first row as its album and its cover. An entry with id -1 covering every row is put at
 * the front, and a null cursor yields an empty list.
 */
package app.media2

import android.content.Context
import android.provider.MediaStore
import app.util2.MediaStoreSource
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.model.Album
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AlbumLoader(
    private val mediaType: MediaType,
    private val includeVideo: Boolean,
    private val context: Context
) {
    fun load(): Flow<List<Album>> = flow {
        // -1 stands for "all media", not a single bucket
        val selection = MediaStoreSource.buildSelection(
            -1L,
            mediaType,
            includeVideo
        )
        val result = mutableListOf<Album>()
        val cursor = context.contentResolver.query(
            MediaStoreSource.contentUriFor(mediaType),
            MediaStoreSource.projection,
            selection.first,
            selection.second,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )
        cursor?.use {
            //专辑id，专辑下图片个数
            val folderMap = mutableMapOf<Long, Int>()
            // First pass maps bucket id to row count, e.g. rows in buckets A, B, A give {A: 2, B:
            // 1}.
            while (cursor.moveToNext()) {
                val folderId =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                val count = folderMap[folderId] ?: 0
                folderMap[folderId] = count + 1
            }
            if (cursor.moveToFirst()) {
                val filter: MutableSet<Long> = HashSet()
                // Rows are sorted newest first by DATE_TAKEN, so the first row met for a bucket
                // gives its newest item as cover; a continue here still runs the moveToNext
                // condition, so skipped rows do not stall the loop.
                do {
                    val bucketId =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                    if (filter.contains(bucketId)) continue
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    val name =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                            ?: ""
                    val cover = MediaStoreSource.itemUri(cursor, id).toString()
                    val size = folderMap[bucketId] ?: 0
                    val album = Album(bucketId, cover, name, size)
                    result.add(album)
                    filter.add(bucketId)
                } while (cursor.moveToNext())
            }
            // The all-media entry takes the newest row overall as cover and the sum of the counts,
            // 3 in the example above, as its size.
            if (cursor.moveToFirst()) {
                val cover = MediaStoreSource.itemUri(
                    cursor,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                ).toString()
                val name = context.getString(R.string.menu_all_media)
                result.add(0, Album(-1L, cover, name, folderMap.values.sum()))
            }
        }
        emit(result)
    }
}
