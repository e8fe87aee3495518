/*
 * Shows the AlbumFragment progress bar while the AlbumAdapter's refresh load is running and hides
 * it otherwise. This lasts for as long as the calling coroutine keeps collect suspended.
 */
package app.album.ui2

import android.view.View
import androidx.paging.LoadState
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听 AlbumFragment 中 AlbumAdapter 的加载状态。
 */
class AlbumLoadStateCollector(val fragment: AlbumFragment) {

    suspend fun collect() {
        val adapter = fragment.binding.recyclerView.adapter as AlbumAdapter
        adapter.loadStateFlow.collectLatest { loadState ->
            fragment.binding.progressBar.visibility =
                if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
