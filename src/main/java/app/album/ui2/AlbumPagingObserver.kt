package app.album.ui2

import androidx.paging.PagingData
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Submits the view model's cached album pages to the AlbumAdapter of AlbumSelectActivity. Suspends
 * until the scope is cancelled.
 */
class AlbumPagingObserver(private val activity: AlbumSelectActivity) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = activity.binding.recyclerView.adapter as AlbumAdapter
        (activity.viewModel.lazyItems.value as Flow<PagingData<AlbumModel>>).collectLatest {
            adapter.submitData(it)
        }
    }
}
