/*
 * Describes one media item; map2Model copies it into a MediaModel.
 */
package com.rallevex.lovedays.media.model

data class Media(
    val id: Long = 0,
    val uri: String,
    val ablumName: String,        // 专辑名称
    val mediaType: MediaType,     // 媒体类型
    val createTime: Long = 0,
    val duration: Long = 0,
    val size: Long = 0
) {

    /**
     * Width and height are not passed, so the result has MediaModel's defaults: width 0, height 0,
     * selected false and enabled true.
     */
    fun map2Model(): MediaModel = MediaModel(
            id = id,
            uri =uri,
            ablumName = ablumName,
            mediaType = mediaType,
            createTime = createTime,
            duration = duration,
            size = size
    )

}
