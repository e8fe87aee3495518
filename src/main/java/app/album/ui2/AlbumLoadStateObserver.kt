package app.album.ui2

import android.view.View
import androidx.paging.LoadState
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the progress bar of AlbumSelectActivity while its album list refreshes. Suspends until the
 * scope is cancelled.
 */
class AlbumLoadStateObserver(private val activity: AlbumSelectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = activity.binding.recyclerView.adapter as AlbumAdapter
        adapter.loadStateFlow.collectLatest { loadState ->
            activity.binding.progressBar.visibility =
                if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
