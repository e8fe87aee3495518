/*
 * Reads a Font from a JSON object with Moshi, matching the keys id, thumbnail, file, name and size
 * and skipping any other key. fromJson clears one bit of a mask for each key it reads. When all
 * five keys are present it calls the constructor directly. Otherwise it looks up the Kotlin
 * defaults constructor by reflection, caches it, and passes the mask so that unread properties
 * take their declared defaults. Writing is not supported and throws.
 */
package com.rallevex.lovedays.utils.font

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontJsonAdapter(moshi: Moshi) : JsonAdapter<Font>() {
    /**
     * selectName returns the index of the matched key in this list, so the key order must match
     * the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnail", "file", "name", "size")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "thumbnail")

    private
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "size")

    /**
     * Volatile makes a constructor cached on one thread visible to others; if two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Font>? = null
    override fun fromJson(reader: JsonReader): Font {
        var id: Int? = 0
        var thumbnail: String? = null
        var file: String? = null
        var name: String? = null
        var size: Long? = 0L
        // Each bit still set marks a property that was not read and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than treated as an absent key,
                    // which would keep the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "id", reader)
                    mask0 = mask0 and 0b00001.inv()
                }
                1 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
                    mask0 = mask0 and 0b00010.inv()
                }
                2 -> {
                    file = stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("file_", "file", reader)
                    mask0 = mask0 and 0b00100.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("name", "name", reader)
                    mask0 = mask0 and 0b01000.inv()
                }
                4 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.missingProperty("size", "size", reader)
                    mask0 = mask0 and 0b10000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every key was read; for
        // example, an object with only id and name leaves bits 1, 2 and 4 set and takes the
        // reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            return Font(id = id!!, thumbnail = thumbnail as String, file = file as String, name = name as String, size = size!!)
        } else {
            val localConstructor = this.constructorRef ?:
            Font::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType,Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bits 5 to 7 of the mask are never cleared, so the transient properties always get
            // their declared defaults (true, -1f, false) and the false, 0f, false passed here are
            // ignored; the trailing null fills the marker parameter.
            return localConstructor.newInstance(id, thumbnail, file, name, size,false,0f,false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Font?) {
        throw UnsupportedOperationException("toJson is not supported")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Font)"
}
