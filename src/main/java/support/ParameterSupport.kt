package support

import android.content.Context
import org.json.JSONObject

/**
 * Helpers for the remote parameter JSON: nested parameter parts and the per-channel part of a
 * version key ([app.quanolix.QuanoLixDecoder] extends it and calls them through the class).
 */
open class ParameterSupport {
    companion object {
        /** The object under [key]: a nested JSON object, or a string holding one. */
        @JvmStatic
        fun getJsonObject(key: String, jsonObject: JSONObject): JSONObject =
            jsonObject.optJSONObject(key) ?: JSONObject(jsonObject.getString(key))

        /**
         * Copies into [jsonObject] the values of the part for [channel] inside the object under the
         * version key [gvk], when both are present.
         */
        @JvmStatic
        fun gvkPartSrc(jsonObject: JSONObject, gvk: String, channel: String) {
            if (!jsonObject.has(gvk)) return
            val channels = getJsonObject(gvk, jsonObject)
            if (!channels.has(channel)) return
            val part = getJsonObject(channel, channels)
            part.keys().forEach {
                jsonObject.put(it, part[it])
            }
        }

        /**
         * Called with the merged parameters before they are bound. The tree names no ad material
         * in them and no place to keep it, so nothing is fetched here.
         */
        @JvmStatic
        fun downloadAds(context: Context, jsonObject: JSONObject) {
        }
    }
}
