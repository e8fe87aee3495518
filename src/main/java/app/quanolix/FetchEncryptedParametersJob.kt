package app.quanolix

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import kotlin.coroutines.coroutineContext

internal class FetchEncryptedParametersJob(
    private val context: Context,
    private val onSuccess: (() -> Unit)?,
    private val key: String,
    private val type: Class<*>,
    private val subTypes: List<Class<*>>,
    private val appContext: Context?,
    private val channel: String,
    private val version: String,
    private val callback: (QuanoLixHolder) -> Unit,
    private val url: String,
    private val onFailure: (() -> Unit)?,
) {
    suspend fun run() {
        val isActive = coroutineContext[Job]?.isActive ?: true
        if (!isActive) return
        if (!QuanoLixDecoder.initialized) {
            // 获得本地缓存加密字符串并解析（如果有）
            val preferences = context.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE)
            val encryptSrc = preferences.getString("encryptSrc", null)
            if (encryptSrc != null) {
                QuanoLixDecoder.decodeAndLoad(key, encryptSrc, type, subTypes, appContext!!, channel, version, callback)
            }
            onSuccess?.invoke()
            QuanoLixDecoder.initialized = true
        }
        // 获得远端加密字符串并解析（如果有）
        val encryptSrc = runCatching {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder().url(url).build()
            val body = RealCall(okHttpClient, request, false).execute().body
            val string = body!!.string()
            // 缓存远端加密字符串
            withContext(Dispatchers.IO) {
                appContext?.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE)
                    ?.edit()
                    ?.putString("encryptSrc", string)
                    ?.apply()
            }
            string
        }.getOrNull()
        encryptSrc?.let { QuanoLixDecoder.decodeAndLoad(key, it, type, subTypes, appContext!!, channel, version, callback) }
        withContext(Dispatchers.Main) {
            onFailure?.invoke()
        }
    }
}
