/*
 * Adapts each value an upstream flow emits and forwards the result to one downstream collector,
 * with kind fixed at construction picking the transformation. Kinds 0 and 1 wrap paging data in a
 * per-item mapper, kinds 2 and 3 turn album lists into AlbumDetail lists, and other kinds forward
 * values unchanged apart from nulls.
 */
package app.album.ui2

import androidx.paging.PagingData
import androidx.paging.map
import gallery.AlbumDetail
import app.checklist3.ChecklistItemMapper
import app.media.Album2
import com.rallevex.lovedays.media.model.Album
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted value according to kind before passing it downstream.
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the PagingData type is checked at runtime; the mapper runs later, item by
                // item, as the paging data is consumed.
                val pagingData = value as PagingData<Any>
                downstream.emit(pagingData.map(AlbumMapper()))
            }
            1 -> {
                val pagingData = value as PagingData<Any>
                @Suppress("UNCHECKED_CAST")
                downstream.emit(pagingData.map(ChecklistItemMapper(null) as suspend (Any) -> Any))
            }
            2 -> {
                // Element types are erased, so a list of another type fails only when the lambda
                // reads an element.
                val albums = value as List<Album>
                downstream.emit(
                    albums.map { album ->
                        AlbumDetail(
                            id = album.id,
                            cover = album.previewUri,
                            title = album.name,
                            count = album.count,
                        )
                    },
                )
            }
            3 -> {
                val albums = value as List<Album2>
                downstream.emit(
                    albums.map { album ->
                        AlbumDetail(
                            id = album.id,
                            cover = album.previewUri,
                            title = album.name,
                            count = album.count,
                        )
                    },
                )
            }
            else -> {
                // Null values are dropped.
                if (value != null) downstream.emit(value)
            }
        }
    }
}
