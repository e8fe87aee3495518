/*
 * Emits the URIs of non-empty, non-GIF images from MediaStore, most recently added first, either
 * for one bucket or for all buckets when bucketId is -1, each tagged with a bucket name.
 */
package app.media.query

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.media.Image
import com.rallevex.lovedays.R
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Image>>.imageListFlow(bucketId: Long, context: Context) {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.SIZE
    )
    var selection = "_size>0 AND mime_type != ?"
    var selectionArgs = arrayOf("image/gif")
    // The bucket condition is put in front of both the selection and its arguments so the
    // placeholders stay aligned, e.g. bucketId 42 gives arguments "42" then "image/gif".
    if (bucketId != -1L) {
        selection = MediaStore.Images.Media.BUCKET_ID + "=? AND " + selection
        selectionArgs = arrayOf(bucketId.toString()) + selectionArgs
    }
    val images = ArrayList<Image>()
    val cursor = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    )
    cursor?.use { cur ->
        while (cur.moveToNext()) {
            val id = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            // The item URI is built by appending the row id to the external images URI.
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()
            // In the combined view every image gets the same all-photos name as the -1 album in
            // bucketListFlow instead of its own bucket name.
            val bucketName = if (bucketId == -1L) {
                context.getString(R.string.id_1_significance)
            } else {
                cur.getString(cur.getColumnIndex(projection[2])) ?: ""
            }
            images.add(Image(uri, bucketName))
        }
    }
    emit(images)
}
