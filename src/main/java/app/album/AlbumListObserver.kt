/*
 * On each emitted album list, hides the fragment's progress bar and submits the albums, each
 * wrapped as a ValueDiffItem, to the AlbumAdapter. The RecyclerView's adapter must be an
 * AlbumAdapter, or the cast throws.
 */
package app.album

import android.view.View
import com.rallevex.lovedays.media.AlbumAdapter
import com.rallevex.lovedays.ui.fragment.album.AlbumFragment
import app.diff.ValueDiffItem
import gallery.AlbumDetail
import kotlin.jvm.functions.Function1

class AlbumListObserver(private val fragment: AlbumFragment) : Function1<List<AlbumDetail>, Unit> {
    override fun invoke(albums: List<AlbumDetail>) {
        fragment.binding.progressBar.visibility = View.GONE
        albums.map { it }
        (fragment.binding.recyclerView.adapter as AlbumAdapter).submitList(albums.map { ValueDiffItem(it) })
    }
}
