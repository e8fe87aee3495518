/*
 * Passes one PagingData value to the AlbumAdapter found on the fragment's recycler view. The cast
 * throws if another adapter is set there.
 */
package app.album.ui2

import androidx.paging.PagingData
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.adapter.AlbumAdapter

/**
 * 把分页数据提交给 AlbumFragment 的 AlbumAdapter。
 */
class AlbumPagingCollector(val fragment: AlbumFragment) {

    suspend fun collect(it: PagingData<AlbumModel>) {
        val adapter = fragment.binding.recyclerView.adapter as AlbumAdapter
        adapter.submitData(it)
    }
}
