/*
 * Supplies album paging data in two modes chosen by pageType. Type 0 returns a Room-backed
 * AlbumPagingSource over all albums, newest createTime first. Any other type builds a Pager of
 * 20-item pages whose source factory is a type-0 provider, then runs the flow through
 * TransformingFlow, drops consecutive duplicates and caches it in the view model's scope.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery

import com.rallevex.lovedays.album.AlbumViewModel
import album.store.AlbumPagingSource
import kotlinx.coroutines.flow.distinctUntilChanged

class AlbumPagingProvider(val viewModel: AlbumViewModel, val pageType: Int) : Function0<Any> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any {
            when (this@AlbumPagingProvider.pageType) {
                0 -> {
                    val dao = viewModel.repository.dao
                    val query = RoomSQLiteQuery.acquire("select * from albums order by createTime desc", 0)
                    return AlbumPagingSource(dao, query, dao.__db, arrayOf("albums"), 0)
                }
                else -> {
                    val flow = Pager(
                            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                            pagingSourceFactory = AlbumPagingProvider(viewModel, 0) as () -> PagingSource<Int, Any>
                    ).flow
                    return (TransformingFlow(flow as kotlinx.coroutines.flow.Flow<Any?>, 0).distinctUntilChanged() as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).cachedIn(viewModel.viewModelScope)
                }
            }
        }
}
