/*
 * Saves a snapshot of a view as a JPEG in the shared DCIM gallery, then shows a toast on the UI
 * thread and finishes the activity. On Android 10 (Q) and later it inserts a MediaStore row with a
 * relative path and writes through the returned content URI. On older versions it builds the
 * absolute file path itself and stores it in the DATA column, but it still writes through the URI
 * the resolver returns. Both branches only fill fos, and the shared tail compresses into it and
 * closes it.
 */
package app.brivavik.callback

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.content.ContentValues
import android.view.View
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.rallevex.lovedays.brivavik.ShareBaseActivity
import java.io.File
import java.io.OutputStream

class SaveViewToGalleryJob(
    private val activity: ShareBaseActivity,
    private val view: View
) {

    suspend fun run() {
        var fos: OutputStream? = null
        // Captured before branching so both storage paths write the same pixels; drawToBitmap
        // throws if the view has not been laid out.
        val bitmap = view.drawToBitmap()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = activity.contentResolver
            val contentValues = ContentValues()
            // A millisecond timestamp keeps file names distinct across saves made at different
            // moments.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + "LoveDays" + "/"
            )
            contentValues.apply {
                // DATE_ADDED is stored in seconds, hence the division by 1000, while DATE_TAKEN is
                // stored in milliseconds.
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            }
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = resolver.openOutputStream(imageUri!!)
        } else {
            val imagesDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "LoveDays"
            )
            // Creates the folder and any missing parents on the first save.
            if (!imagesDir.exists()) imagesDir.mkdirs()
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(imagesDir, fileName)
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            }
            val imageUri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            fos = activity.contentResolver.openOutputStream(imageUri!!)
        }

        // use closes the stream even if compress throws.
        fos!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        activity.runOnUiThread {
            Toast.makeText(activity, "save_success", Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
