package fonts

import android.content.Context
import app.diff.ValueDiffItem
import app.download.FontDownloadConfig
import app.font2.FontLoader
import app.font2.FontManager
import app.font2.FontResetContinuation
import app.font2.FontScaleUpdate
import com.rallevex.lovedays.R
import com.rallevex.lovedays.utils.font.Font
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The font picker's access to the downloadable fonts: the list for a language (bundled in the
 * assets beside the fonts' thumbnails) and the download of one font into the FontManager's folder.
 */
class FontHelper(val context: Context, private val scope: Lazy<CoroutineScope>) {

    /** Built on first use, with the scope the downloads run in. */
    val manager: Lazy<FontManager> = lazy { FontManager(context, scope.value) }

    /** The same lazy FontManager, under the name the typeface dialog's click handler uses. */
    val managerLazy: Lazy<FontManager>
        get() = manager

    /**
     * The fonts for [language] ("zh-Hans", "zh-Hant", "ko", "ja", anything else is read as "en",
     * the same folders the downloads use), each wrapped for the list adapters. A font that is not
     * available yet is flagged shouldDownload.
     */
    fun loadFonts(context: Context, language: String): ArrayList<ValueDiffItem> {
        val folder = when (language) {
            "zh-Hans" -> "zh-Hans"
            "zh-Hant" -> "zh-Hant"
            "ko" -> "ko"
            "ja" -> "jap"
            else -> "en"
        }
        // Without a list for the language (the lists come with the fonts), only the built-in
        // default font (id 0) is offered.
        val json = runCatching { context.assets.open("fonts/$folder.json").bufferedReader().use { it.readText() } }.getOrNull()
        val type = Types.newParameterizedType(List::class.java, Font::class.java)
        val fonts: List<Font> = if (json == null) listOf(Font()) else Moshi.Builder().build().adapter<List<Font>>(type).fromJson(json) ?: emptyList()
        val result = ArrayList<ValueDiffItem>()
        for (font in fonts) {
            font.shouldDownload = !manager.value.isAvailable(font)
            result.add(ValueDiffItem(font))
        }
        return result
    }

    /**
     * Downloads [font] and makes it the current font. [callback] gets (true, false) for each
     * progress step, (true, true) once a value above 1 ends the download of the current font, and
     * (false, false) when the download fails (progress reset to -1).
     */
    fun download(font: Font, callback: (Boolean, Boolean) -> Unit) {
        // The font server is a setting (string font_download_base_url, empty: every download fails).
        if (FontDownloadConfig.baseUrl.isEmpty()) FontDownloadConfig.baseUrl = context.getString(R.string.font_download_base_url)
        val store = manager.value
        store.currentFont = font
        store.pendingFonts[font.id] = scope.value.launch {
            FontLoader(store, font) { progress: Float ->
                // A failed download has already left pendingFonts (FontEvictor).
                if (store.pendingFonts[font.id] == null) {
                    withContext(Dispatchers.Main.immediate, FontResetContinuation(font, callback, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    withContext(Dispatchers.Main.immediate, FontScaleUpdate(font, progress, store, callback, null) as suspend CoroutineScope.() -> Unit)
                }
            }.load()
        }
    }
}
