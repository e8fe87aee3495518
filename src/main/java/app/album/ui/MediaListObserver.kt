/*
 * Observes the loaded media list. It rebuilds the view model's selection index from the previous
 * selectList, then hides the progress bar and submits the list wrapped in ValueDiffItem.
 */
package app.album.ui

import android.view.View
import app.diff.ValueDiffItem
import com.rallevex.lovedays.media.MediaAdapter
import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaPosition
import kotlin.jvm.internal.Lambda

class MediaListObserver(private val fragment: MediaFragment) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val mediaEntities = p1 as List<MediaModel>
        fragment.viewModel.run {
            selectedItems.clear()
            mediaCache.clear()
            updateHasSelection()
            if (selectList.value!!.size != selectedItems.size) {
                // Replace the selected entries with the freshly loaded ones and rebuild the positions
                selectList.value = selectList.value!!.toMutableList().apply {
                    forEachIndexed { index, mediaEntity ->
                        mediaCache[mediaEntity.uri] = index
                        mediaEntities.forEachIndexed { index2, it ->
                            if (it.uri == mediaEntity.uri) {
                                // The loaded item takes over the old entry's enabled flag and
                                // replaces it in selectList.
                                it.enabled = mediaEntity.enabled
                                this[index] = it
                                selectedItems.add(
                                    MediaPosition(
                                        selectedItems.size + 1,
                                        index2
                                    )
                                )
                            }
                        }
                        // A uri with no match gets an entry with row 0: selectList [A, B] against
                        // loaded [X, B] gives entries (1, 0) and (2, 1), the second argument being
                        // the row.
                        if (mediaCache.size > selectedItems.size) {
                            selectedItems.add(MediaPosition(selectedItems.size + 1, 0))
                        }
                    }
                }
            }
        }
        fragment.binding.progressBar.visibility = View.GONE
        (fragment.binding.recyclerView.adapter as MediaAdapter).submitList(mediaEntities.map {
            ValueDiffItem(it)
        })
        return Unit
    }
}
