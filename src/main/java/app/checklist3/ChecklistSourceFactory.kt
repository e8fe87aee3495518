/*
 * Supplies the checklist list's paging pipeline. The Pager built by a non-zero variant receives a
 * variant-0 factory as its paging-source factory, so each new source it requests is a fresh
 * AlbumPagingSource over the same query.
 */
package app.checklist3

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery
import checklist.model.ChecklistModel
import com.rallevex.lovedays.checklist.ChecklistViewModel
import app.album.ui2.TransformingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.paging.PagingData
import album.store.AlbumPagingSource

/**
 * Variant 0 creates the paging source for the checklists table; any other
 * variant builds the cached paging flow on top of it.
 */
class ChecklistSourceFactory(private val viewModel: ChecklistViewModel, private val variant: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val dao = viewModel.repository.dao
                // Rows come newest first by createTime, which ChecklistInsertTask sets to the
                // insert time. The argument count is 0 because the query has no bind parameters.
                val statement = RoomSQLiteQuery.acquire("select * from checklists order by createTime desc", 0)
                return AlbumPagingSource(dao, statement, dao.database, arrayOf("checklists"), 1)
            }
            else -> {
                // Page size and initial load are both 20, so the first load fetches one page
                // rather than the Paging default of three.
                val flow = Pager(
                    PagingConfig(pageSize = 20, initialLoadSize = 20),
                    null,
                    ChecklistSourceFactory(viewModel, 0) as () -> PagingSource<Int, ChecklistModel>
                ).flow
                // distinctUntilChanged drops repeated equal emissions of the transformed flow.
                // cachedIn on viewModelScope shares loaded pages between collectors for as long as
                // the view model lives.
                return (TransformingFlow(flow as Flow<Any?>, 1).distinctUntilChanged() as Flow<PagingData<Any>>).cachedIn(viewModel.viewModelScope)
            }
        }
    }
}
