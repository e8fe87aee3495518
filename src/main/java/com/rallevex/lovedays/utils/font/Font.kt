/*
 * Holds one font entry: five fields read from JSON, plus three transient flags kept only in memory
 * for download progress and selection.
 */
package com.rallevex.lovedays.utils.font

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Font(
        val id: Int = 0,
        val thumbnail: String ="",
        val file: String = "",
        val name: String = "",
        val size: Long = 0,
        @Transient var shouldDownload: Boolean = true,
        @Transient var downloadProgress: Float = -1f,
        @Transient var selected: Boolean = false
) {
}
