/*
 * Holds one album's id, preview image URI, name and item count.
 */
package com.rallevex.lovedays.media.model

data class Album(
    val id: Long,
    val previewUri: String,    // 专辑预览图
    val name: String,          // 专辑名称
    val count: Int,            // 专辑数量
)
