/*
 * Takes a loaded album list for AlbumFragment, hides its progress bar and hands the albums to the
 * fragment's AlbumAdapter, each wrapped in a ValueDiffItem in the same order. The recycler view's
 * adapter must already be an AlbumAdapter, or the cast throws.
 */
package app.album.ui

import android.view.View
import app.diff.ValueDiffItem
import gallery.AlbumDetail
import com.rallevex.lovedays.media.AlbumAdapter
import com.rallevex.lovedays.media.AlbumFragment

class AlbumListUpdater(private val fragment: AlbumFragment) : Function1<List<AlbumDetail>, Unit> {
    override fun invoke(albums: List<AlbumDetail>) {
        val frag = fragment
        frag.binding.progressBar.visibility = View.GONE
        val items = ArrayList<AlbumDetail>(albums.size)
        albums.forEach { items.add(it) }
        val adapter = frag.binding.recyclerView.adapter as AlbumAdapter
        val diffItems = ArrayList<ValueDiffItem>(albums.size)
        albums.forEach { diffItems.add(ValueDiffItem(it)) }
        adapter.submitList(diffItems)
    }
}
