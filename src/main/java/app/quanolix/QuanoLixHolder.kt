/*
 * A base class for parameter holders that stores annotated fields in a private SharedPreferences
 * file and reads them back. Both methods walk the declared fields of the runtime class, not
 * inherited ones, and handle only fields marked with a ResourceKey, whose key becomes the
 * preference key. Only boolean, int, double and String fields are handled, and fields of other
 * types are skipped. Double values are stored as floats, so a save and load round trip can change
 * them.
 */
package app.quanolix

import app.drarinex.annotation.ResourceKey

abstract class QuanoLixHolder{
    private val ADS_PARAMETER_SP = "adsParameter"
    fun loadFromSharePreferencesIfNeed(context: android.content.Context) {
        val preference = context.getSharedPreferences(ADS_PARAMETER_SP, android.content.Context.MODE_PRIVATE)
        this::class.java.declaredFields.forEach {
            if (it.annotations.isNotEmpty()) {
                it.isAccessible = true
                val resourceKey = it.annotations.firstOrNull { annotation -> annotation is ResourceKey } as ResourceKey?
                resourceKey?.let { field ->
                    try {
                        when (it.type) {
                            Boolean::class.javaPrimitiveType -> {
                                // The field's current value serves as the default, so a missing
                                // preference leaves the field unchanged.
                                it.setBoolean(this, preference.getBoolean(field.key, it.getBoolean(this)))
                            }

                            Int::class.javaPrimitiveType -> {
                                it.setInt(this, preference.getInt(field.key, it.getInt(this)))
                            }

                            Double::class.javaPrimitiveType -> {
                                // A double passes through a float here, so 0.1 reads back as
                                // 0.10000000149011612.
                                it.setDouble(this, preference.getFloat(field.key, it.getDouble(this).toFloat()).toDouble())
                            }

                            String::class.java -> {
                                // If the stored value has a different type, the get throws and the
                                // catch keeps the field as it was.
                                it[this] = preference.getString(field.key, it[this] as String)
                            }
                        }
                    } catch (e: Throwable) {
                        // 读取失败时保留字段当前值
                    }
                }
            }
        }
    }

    suspend fun updateToSharePreferences(context: android.content.Context) {
        val preference = context.getSharedPreferences(ADS_PARAMETER_SP, android.content.Context.MODE_PRIVATE)
        val edit = preference.edit()
        // All fields are staged on one editor, so they are written together.
        this::class.java.declaredFields.forEach {

            if (it.annotations.isNotEmpty()) {
                it.isAccessible = true
                val resourceKey = it.annotations.firstOrNull { annotation -> annotation is ResourceKey } as ResourceKey?
                resourceKey?.let { field ->
                    when (it.type) {
                        Boolean::class.javaPrimitiveType -> {
                            edit.putBoolean(field.key, it.getBoolean(this))
                        }

                        Int::class.javaPrimitiveType -> {
                            edit.putInt(field.key, it.getInt(this))
                        }

                        Double::class.javaPrimitiveType -> {
                            edit.putFloat(field.key, it.getDouble(this).toFloat())
                        }

                        String::class.java -> {
                            edit.putString(field.key, it[this] as String)
                        }
                    }
                }
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply()
    }
}
