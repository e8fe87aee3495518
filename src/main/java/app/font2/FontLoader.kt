/*
 * Downloads a font into the store's font directory from a remote folder picked by the device's
 * primary locale. Each progress value from the download flow goes to FontSizeUpdater, and an error
 * in the flow hands cleanup to FontEvictor.
 */
package app.font2

import android.os.Build
import android.text.TextUtils
import com.rallevex.lovedays.utils.font.Font
import java.io.File
import java.util.Locale
import app.download.FontDownloadConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class FontLoader(
    private val store: FontManager,
    private val font: Font,
    private val callback: suspend (Float) -> Unit
) {

    suspend fun load() {
        val path = File(store.`fontDirectory$delegate`.value as String, font.file)
        val context = store.context
        // The locale list exists from API 24; older versions read the single locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            context.resources.configuration.locale
        }
        val lan = if (locale.language.lowercase(Locale.getDefault()) == "zh") {
            if (!TextUtils.isEmpty(locale.script)) {
                locale.language.lowercase(Locale.getDefault()) + "-" + locale.script
            } else {
                // Chinese without a script is split by region, e.g. zh_TW gives zh-Hant and zh_CN
                // gives zh-Hans.
                if (locale.country.lowercase(Locale.getDefault()) in arrayOf("mo", "hk", "tw")) "zh-Hant" else "zh-Hans"
            }
        } else {
            locale.language.lowercase(Locale.getDefault())
        }
        // Only a few languages have their own font folder; everything else falls back to English
        val language = when (lan) {
            "zh-Hans" -> "zh-Hans"
            "zh-Hant" -> "zh-Hant"
            "ko" -> "ko"
            "ja" -> "jap"
            else -> "en"
        }
        // E.g. Japanese and file a.ttf fetch font/jap/a.ttf.
        val downloadFlow = FontDownloadConfig.download(path, "font/$language/${font.file}")
        font.downloadProgress = 0.0f
        val evictor = FontEvictor(path, store, font, callback)
        // catch only sees upstream errors; collectLatest cancels an unfinished update when a newer
        // value arrives.
        downloadFlow.catch { evictor.evict() }
            .collectLatest { size -> FontSizeUpdater(font, store, callback).update(size) }
    }
}
