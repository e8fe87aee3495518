/*
 * Renders a view to a bitmap and writes it as a quality-100 JPEG into the activity's cacheFile,
 * replacing its contents; cacheFile must be non-null before run.
 */
package app.brivavik.callback

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import com.rallevex.lovedays.brivavik.ShareBaseActivity

class SaveViewToFileJob(
    private val activity: ShareBaseActivity,
    private val view: View
) {

    suspend fun run() {
        val bitmap = view.drawToBitmap()
        activity.cacheFile!!.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
