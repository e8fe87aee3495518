package app.album.ui2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery

import com.rallevex.lovedays.album.AlbumSelectViewModel
import album.store.AlbumPagingSource
import flowutil.FlowUtils

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory. Kind 0 yields a paging source, and any other kind yields the cached paged
 * flow.
 */
class AlbumSelectSource(
    val viewModel: AlbumSelectViewModel,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val dao = viewModel.repository.albumDao
                val query = RoomSQLiteQuery.acquire("select * from albums order by createTime desc", 0)
                // Room invalidates this source when the listed "albums" table changes.
                AlbumPagingSource(dao, query, dao.db, arrayOf("albums"), 0)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val flow = Pager(
                    PagingConfig(pageSize = 20, initialLoadSize = 20),
                    pagingSourceFactory = AlbumSelectSource(viewModel, 0) as () -> PagingSource<Int, Any>
                ).flow
                // Cached in the ViewModel scope so new collectors reuse loaded pages.
                FlowUtils.wrap(MappedFlow(flow, viewModel, 0)).cachedIn(viewModel.viewModelScope)
            }
        }
}
