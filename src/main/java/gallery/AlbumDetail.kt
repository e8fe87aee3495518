package gallery

/**
 * One row of the picker's album (bucket) list: bucket id, cover uri, title and item count. The
 * fields are plain JVM fields because the item_album binding reads them directly.
 */
data class AlbumDetail(
    @JvmField val id: Long,
    @JvmField val cover: String,
    @JvmField val title: String,
    @JvmField val count: Int,
)
