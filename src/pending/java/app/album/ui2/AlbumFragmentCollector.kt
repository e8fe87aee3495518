package app.album.ui2

import com.rallevex.lovedays.album.AlbumFragment
import kotlinx.coroutines.flow.collectLatest

// Collects the lazily created flow of the fragment's view model.
suspend fun AlbumFragment.collectAlbumPages() {
    // collectLatest cancels handling of an earlier emission as soon as a newer one arrives.
    viewModel.albumPages.value.collectLatest(AlbumPagingCollector(this))
}
