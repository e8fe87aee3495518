/*
 * On each emitted media list, hides the progress bar and submits the items, each wrapped as a
 * ValueDiffItem, to the RecyclerView's adapter. That adapter must be a MediaAdapter.
 */
package app.album

import android.view.View
import com.rallevex.lovedays.adapter.media.MediaAdapter
import com.rallevex.lovedays.ui.fragment.album.MediaFragment
import app.diff.ValueDiffItem
import kotlin.jvm.functions.Function1

class MediaListObserver(private val fragment: MediaFragment) : Function1<List<Any>, Unit> {
    override fun invoke(media: List<Any>) {
        fragment.binding.progressBar.visibility = View.GONE
        (fragment.binding.recyclerView.adapter as MediaAdapter).submitList(media.map { ValueDiffItem(it) })
    }
}
