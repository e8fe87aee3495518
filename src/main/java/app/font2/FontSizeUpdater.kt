/*
 * Stores each download progress value on the font and passes it to the callback, both on the main
 * thread.
 */
package app.font2

import com.rallevex.lovedays.utils.font.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FontSizeUpdater(
    private val font: Font,
    private val store: FontManager,
    private val next: suspend (Float) -> Unit
) {

    suspend fun update(size: Float) {
        withContext(Dispatchers.Main.immediate) {
            font.downloadProgress = size
            next.invoke(size)
        }
    }
}
