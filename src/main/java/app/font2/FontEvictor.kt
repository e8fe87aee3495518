/*
 * Cleans up a failed font download by deleting the local file and dropping the font from the
 * store's pending fonts.
 */
package app.font2

import com.rallevex.lovedays.utils.font.Font
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FontEvictor(
    private val file: File,
    private val store: FontManager,
    private val font: Font,
    private val callback: suspend (Float) -> Unit
) {

    suspend fun evict() {
        file.delete()
        store.pendingFonts.remove(font.id)
        withContext(Dispatchers.Main.immediate) {
            // Reports the last recorded progress, not a reset value.
            callback.invoke(font.downloadProgress)
        }
    }
}
