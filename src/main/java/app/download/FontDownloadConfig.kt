package app.download

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Download of the font files (FontLoader): fetches `<baseUrl>/<path>` with OkHttp into a file.
 */
object FontDownloadConfig {

    /**
     * Base URL the font paths are resolved against, an app setting (FontHelper fills it from the
     * string font_download_base_url when unset). It is empty by default, and
     * while it is empty every download fails with an error and nothing is fetched.
     */
    @JvmField
    var baseUrl: String = ""

    private val client by lazy { OkHttpClient() }

    /**
     * Downloads [path] into [file] on Dispatchers.IO. Emits the progress 0..1 while the bytes
     * arrive (when the length is known), then 2 once the file is complete: FontHelper reads any
     * value above 1 as the end of the download. Failures are thrown into the flow.
     */
    fun download(file: File, path: String): Flow<Float> = flow {
        if (baseUrl.isEmpty()) throw IOException("No font download base URL set")
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/" + path).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Font download failed: HTTP " + response.code)
            val body = response.body ?: throw IOException("Font download failed: no body")
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    emit(0f)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) emit(done.toFloat() / total)
                    }
                }
            }
        }
        emit(2f)
    }.flowOn(Dispatchers.IO)
}
