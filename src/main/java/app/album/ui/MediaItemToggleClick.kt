/*
 * Handles a showSelectedNum change: on a true value it acts on the row stored in the adapter's
 * selectedPosition, then clears that position; a false value does nothing.
 */
package app.album.ui

import com.rallevex.lovedays.media.MediaAdapter
import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.lovedays.media.model.MediaModel
import kotlin.jvm.internal.Lambda

class MediaItemToggleClick(private val fragment: MediaFragment) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (p1 as Boolean) {
            val ma = fragment.binding.recyclerView.adapter as MediaAdapter
            val sp = ma.selectedPosition
            // -1 means no row is stored; the reset below runs on every true value either way.
            if (sp != -1) {
                val cur = ma.getItem(sp).value as MediaModel
                val config = ma.config
                // Position 0 calls onCameraClick only when canSelect returns true.
                if (ma.selectedPosition == 0) {
                    if (config.canSelect!!() as Boolean) {
                        config.onCameraClick!!()
                    }
                } else if (cur.selected || config.canSelect!!() as Boolean) {
                    cur.selected = !cur.selected
                    if (cur.selected) {
                        // The hooks receive the item and its row, and the row is redrawn after
                        // either change.
                        config.onSelected?.invoke(cur, ma.selectedPosition)
                    } else {
                        config.onDeselected?.invoke(cur, ma.selectedPosition)
                    }
                    ma.notifyItemChanged(ma.selectedPosition)
                }
            }
            ma.selectedPosition = -1
        }
        return Unit
    }
}
