/*
 * Turns a config string, either plain JSON or hex-encoded AES ciphertext, into a populated
 * QuanoLixHolder subclass that is handed to a callback. decodeAndLoad decodes and decrypts the
 * string, then buildParameters parses it. If the tag matches the version, buildParameters returns
 * the defaults untouched. Otherwise it merges channel and version override objects into the root,
 * runs the ParameterSupport helpers, and uses reflection to copy annotated values into fields.
 * SubTypeHolder.subTypes holds the given subtypes only while the field loop runs and is emptied
 * afterwards.
 */
package app.quanolix

import android.content.Context
import app.drarinex.annotation.ClassInfo
import app.quanolix.annotation.ConfigAlias
import app.quanolix.annotation.ConfigDefault
import app.quanolix.annotation.ConfigFallback
import app.drarinex.annotation.ConfigKey
import app.drarinex.annotation.ResourceKey
import decoder.ValueDecoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import support.ParameterSupport

object QuanoLixDecoder : ParameterSupport() {
    val dispatcher = CoroutineScope(EmptyCoroutineContext)
    var initialized = false
    fun decodeAndLoad(
        key: String,
        adParametersEncryptSource: String,
        type: Class<*>,
        subTypes: List<Class<*>>,
        context: android.content.Context,
        channel: String,
        version: String,
        callback: (QuanoLixHolder) -> Unit
    ) {
        try {
            // 密钥为空时视为明文，否则按十六进制解码后解密
            val encryptSrc2 = if (key.isBlank()) {
                adParametersEncryptSource
            } else {
                // Each pair of hex characters becomes one byte, so "0aff" gives the bytes 10 and
                // -1, and a non-hex character throws before decryption starts.
                val sourceBytes = adParametersEncryptSource.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                decryptAes(key, sourceBytes)
            }
            val parameters = QuanoLixDecoder.buildParameters(type, subTypes, encryptSrc2, context, channel, version)
            callback.invoke(parameters)
        } catch (e: Throwable) {
            // Any failure in hex parsing, decryption, JSON parsing or reflection is only printed,
            // and the callback is not invoked.
            e.printStackTrace()
        }
    }

    fun decryptAes(key: String, sourceBytes: ByteArray): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        // The key string's bytes are used directly as the AES key, so init throws unless their
        // length is 16, 24 or 32.
        val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        return String(cipher.doFinal(sourceBytes))
    }

    fun buildParameters(
        type: Class<*>,
        subTypes:List<Class<*>>,
        encryptSrc: String,
        context: Context,
        channel: String,
        version: String
    ): QuanoLixHolder {
        // The type must have a no-argument constructor and extend QuanoLixHolder, otherwise this
        // line throws.
        val parameters = type.newInstance() as QuanoLixHolder
        val encryptJsonObj = JSONObject(encryptSrc)
        val encryptTag = encryptJsonObj.optString("\u5ba1\u6838\u7248\u672c")
        // 审核版本与当前版本一致时保留默认参数
        if (encryptTag == version) {
            return parameters
        }
        // 版本过滤字段
        val keyFilters = arrayOf(
            "p-$channel",
            "p-$channel-$version",
            "p-$channel-v$version",
            "p-v$version",
            "p-$version",
            "pv$version",
        )
        val gvk = "p-cv$version"
        // Errors while merging or in the helper calls are swallowed, so field population still
        // runs on whatever the JSON holds at that point.
        try {
            // Keys are applied in array order and put overwrites, so later keys win. For channel
            // "gp" and version "2", a value in "p-gp-2" replaces the same entry taken from "p-gp".
            for (key in keyFilters) {
                if (encryptJsonObj.has(key)) {
                    val gvkPartSrc = ParameterSupport.getJsonObject(key, encryptJsonObj)
                    gvkPartSrc.keys().forEach {
                        encryptJsonObj.put(it, gvkPartSrc[it])
                    }
                }
            }
            ParameterSupport.gvkPartSrc(encryptJsonObj, gvk, channel)
            ParameterSupport.downloadAds(context, encryptJsonObj)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        SubTypeHolder.subTypes = subTypes
        parameters::class.java.declaredFields.forEach {
            if (it.annotations.isNotEmpty()) {
                it.isAccessible = true
                // Only fields with a ResourceKey whose key exists in the merged JSON are set;
                // every other field keeps its constructor default. The first annotation matching
                // each of the other two groups is passed to ValueDecoder.
                val adParamField = it.annotations.firstOrNull { annotation -> annotation is ResourceKey } as ResourceKey?
                val classInfo = it.annotations.firstOrNull { annotation -> annotation is ClassInfo || annotation is ConfigDefault }
                val configKeys = it.annotations.firstOrNull { annotation -> annotation is ConfigKey || annotation is ConfigAlias || annotation is ConfigFallback }
                if (adParamField != null && encryptJsonObj.has(adParamField.key)) {
                    it.set(parameters, ValueDecoder.decodeValue(context, it.type, adParamField, classInfo, configKeys, encryptJsonObj, false))
                }
            }
        }
        SubTypeHolder.subTypes = emptyList()
        return parameters
    }
}
