package decoder

import android.content.Context
import app.drarinex.annotation.ClassInfo
import app.drarinex.annotation.ConfigKey
import app.drarinex.annotation.ResourceKey
import app.quanolix.SubTypeHolder
import app.quanolix.annotation.ConfigAlias
import app.quanolix.annotation.ConfigDefault
import app.quanolix.annotation.ConfigFallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the JSON value of one parameter field into the field's type: boolean (stored as 1/0), int,
 * long, double and String; objects ([ConfigDefault] or any other type, decoded into its
 * [ResourceKey] fields); lists ([ClassInfo], elements named by simple name among the primitive
 * names or [SubTypeHolder.subTypes]); and the region forms [ConfigKey] (its key in region CN),
 * [ConfigAlias] (the region's sub-object, else the whole object) and [ConfigFallback] (the
 * region's entry, else "others"). Rules as in app.util2.JsonObjectMapper.decodeValue.
 */
object ValueDecoder {
    /**
     * @param containOwnField true when nested objects and arrays are real JSON values; false when
     * they arrive as strings holding JSON (the top level of the parameters)
     */
    fun decodeValue(
        context: Context,
        type: Class<*>,
        resourceKey: ResourceKey,
        classInfo: Annotation?,
        configKey: Annotation?,
        jsonObject: JSONObject,
        containOwnField: Boolean
    ): Any {
        val key = resourceKey.key
        return when (configKey) {
            null -> when {
                classInfo is ConfigDefault -> decodeObject(context, type, objectOf(jsonObject, key))
                classInfo is ClassInfo -> decodeArray(
                    context, classInfo.dimensional,
                    if (containOwnField) jsonObject.getJSONArray(key) else JSONArray(jsonObject.getString(key)),
                    classInfo.clazzSimpleName
                )
                else -> decodeScalar(type, key, key, jsonObject) ?: decodeObject(
                    context, type,
                    if (containOwnField) jsonObject.getJSONObject(key) else JSONObject(jsonObject.getString(key))
                )
            }
            is ConfigKey -> {
                val regionKey = if (countryKey(context) == "CN") configKey.key else key
                when (classInfo) {
                    is ConfigDefault -> decodeObject(context, type, objectOf(jsonObject, key))
                    is ClassInfo -> decodeArray(
                        context, classInfo.dimensional,
                        jsonObject.optJSONArray(key) ?: JSONArray(jsonObject.getString(key)),
                        classInfo.clazzSimpleName
                    )
                    else -> decodeScalar(type, regionKey, key, jsonObject)
                        ?: throw IllegalArgumentException("UnSupport type")
                }
            }
            is ConfigAlias -> if (classInfo is ClassInfo) {
                val array = jsonObject.optJSONArray(key) ?: JSONArray(jsonObject.getString(key))
                decodeArray(context, classInfo.dimensional, array, classInfo.clazzSimpleName)
            } else {
                val parent = objectOf(jsonObject, key)
                decodeObject(context, type, parent.optJSONObject(countryKey(context)) ?: parent)
            }
            else -> {
                val config = objectOf(jsonObject, key)
                if (classInfo is ClassInfo) {
                    val array = config.optJSONArray(countryKey(context)) ?: config.getJSONArray("others")
                    decodeArray(context, classInfo.dimensional, array, classInfo.clazzSimpleName)
                } else {
                    decodeObject(context, type, config.optJSONObject(countryKey(context)) ?: config.getJSONObject("others"))
                }
            }
        }
    }

    /** A JSON object under [key], or a string holding one. */
    private fun objectOf(jsonObject: JSONObject, key: String): JSONObject =
        jsonObject.optJSONObject(key) ?: JSONObject(jsonObject.getString(key))

    /** boolean, int and String read [key]; long and double always read [resourceKey]; null for other types. */
    private fun decodeScalar(type: Class<*>, key: String, resourceKey: String, jsonObject: JSONObject): Any? = when (type) {
        Boolean::class.javaPrimitiveType -> jsonObject.getInt(key) == 1
        Int::class.javaPrimitiveType -> jsonObject.getInt(key)
        Long::class.javaPrimitiveType -> jsonObject.getLong(resourceKey)
        Double::class.javaPrimitiveType -> jsonObject.getDouble(resourceKey)
        String::class.java -> jsonObject.getString(key)
        else -> null
    }

    /** The upper-cased country of the app's current locale, the key of the region entries. */
    private fun countryKey(context: Context): String =
        context.resources.configuration.locales[0].country.uppercase()

    /** [level] nested lists; the innermost elements are primitives or objects of the named sub-type. */
    private fun decodeArray(context: Context, level: Int, jsonArray: JSONArray, clazzSimpleName: String): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until jsonArray.length()) {
            list.add(
                if (level > 1) {
                    decodeArray(context, level - 1, jsonArray.getJSONArray(i), clazzSimpleName)
                } else {
                    when (clazzSimpleName.lowercase()) {
                        "boolean" -> jsonArray.getBoolean(i)
                        "double" -> jsonArray.getDouble(i)
                        "float" -> jsonArray.getDouble(i).toFloat()
                        "int" -> jsonArray.getInt(i)
                        "long" -> jsonArray.getLong(i)
                        "short" -> jsonArray.getInt(i).toShort()
                        "string" -> jsonArray.getString(i)
                        else -> {
                            val clazz = SubTypeHolder.subTypes.firstOrNull { it.simpleName == clazzSimpleName }
                                ?: throw IllegalArgumentException("参数类型不对 $clazzSimpleName")
                            decodeObject(context, clazz, jsonArray.getJSONObject(i))
                        }
                    }
                }
            )
        }
        return list
    }

    /** A new [type] (no-arg constructor) whose [ResourceKey] fields present in [jsonObject] are decoded. */
    private fun decodeObject(context: Context, type: Class<*>, jsonObject: JSONObject): Any {
        val instance = type.getDeclaredConstructor().newInstance()
        instance.javaClass.declaredFields.forEach {
            val resourceKey = it.annotations.firstOrNull { a -> a is ResourceKey } as ResourceKey?
            if (resourceKey != null && jsonObject.has(resourceKey.key)) {
                it.isAccessible = true
                val configKey = it.annotations.firstOrNull { a -> a is ConfigKey || a is ConfigAlias || a is ConfigFallback }
                val classInfo = it.annotations.firstOrNull { a -> a is ClassInfo || a is ConfigDefault }
                it.set(instance, decodeValue(context, it.type, resourceKey, classInfo, configKey, jsonObject, true))
            }
        }
        return instance
    }
}
