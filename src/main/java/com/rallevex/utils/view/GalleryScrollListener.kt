/*
 * Reports, after every scroll step, the adapter position of the child under the list's center
 * point; if no child covers that point, as in a gap between items, no callback is made.
 */
package com.rallevex.utils.view

import androidx.recyclerview.widget.RecyclerView

class GalleryScrollListener(val callback: (Int) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val midScreenX = recyclerView.width / 2f
        val midScreenY = recyclerView.height / 2f
        val child = recyclerView.findChildViewUnder(midScreenX, midScreenY)
        if (child != null) {
            val position = recyclerView.getChildAdapterPosition(child)
            callback(position)
        }
    }
}
