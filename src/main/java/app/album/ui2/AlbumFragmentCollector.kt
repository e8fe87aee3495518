package app.album.ui2

import androidx.paging.PagingData
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AlbumFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Collects the lazily created flow of the fragment's view model.
@Suppress("UNCHECKED_CAST")
suspend fun AlbumFragment.collectAlbumPages() {
    // collectLatest cancels handling of an earlier emission as soon as a newer one arrives.
    (viewModel.lazyItems.value as Flow<PagingData<AlbumModel>>).collectLatest { AlbumPagingCollector(this).collect(it) }
}
