/*
 * Pairs an item's ordinal number with its RecyclerView adapter position.
 */
package com.rallevex.lovedays.media.model

data class MediaPosition(
    val number : Int,   // 序号
    val holderPosition : Int // recyclerView的位置
)
