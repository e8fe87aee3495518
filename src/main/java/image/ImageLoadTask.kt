package image

import android.content.Context
import app.util2.JsonObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for a thumbnail: checks on the calling (background) context whether path can be
 * opened, then hands the Boolean answer to callback on the main thread.
 */
class ImageLoadTask(
    private val path: String,
    private val context: Context,
    private val callback: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val canOpen = JsonObjectMapper.canOpenPath(context, path)
        withContext(Dispatchers.Main) {
            callback(canOpen)
        }
    }
}
