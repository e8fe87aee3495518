/*
 * Supplies paged album data for the album selection screen from one invokable object, where kind
 * picks what it returns. Kind 0 returns a new Room paging source over every album, newest first.
 * Any other kind builds a Pager that uses kind 0 as its source factory, then returns that pager's
 * flow, cached in the view model's scope.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery

import com.rallevex.lovedays.album.AlbumSelectViewModel
import album.store.AlbumPagingSource
import kotlinx.coroutines.flow.distinctUntilChanged

import kotlin.jvm.internal.Lambda

class AlbumSelectSource(
    val viewModel: AlbumSelectViewModel,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val dao = viewModel.repository.dao
                // The query takes no bind arguments, so it is acquired with a count of 0.
                val query = RoomSQLiteQuery.acquire("select * from albums order by createTime desc", 0)
                AlbumPagingSource(dao, query, dao.__db, arrayOf("albums"), 0)
            }
            else -> {
                // The factory is a new kind-0 instance, so every refresh gets its own paging
                // source, as Paging requires, in pages of 20 items.
                @Suppress("UNCHECKED_CAST")
                val flow = Pager(
                    PagingConfig(pageSize = 20, initialLoadSize = 20),
                    pagingSourceFactory = AlbumSelectSource(viewModel, 0) as () -> PagingSource<Int, Any>
                ).flow
                (ModelFlowCollector(flow as kotlinx.coroutines.flow.Flow<Any?>, viewModel, 0).distinctUntilChanged() as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).cachedIn(viewModel.viewModelScope)
            }
        }
}
