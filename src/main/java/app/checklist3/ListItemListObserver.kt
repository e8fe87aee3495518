/*
 * Applies a new item list to the item screen. In linear mode it goes to the gallery, and otherwise
 * to the text list, and only the active view is shown. It also hides the progress bar and shows
 * the bottom layout only when the list is empty.
 */
package app.checklist3

import android.view.View
import com.rallevex.lovedays.checklist.ListItemActivity
import com.rallevex.lovedays.checklist.adapter.ListItemAdapter
import app.diff.ValueDiffItem

internal class ListItemListObserver constructor(
  private val activity: ListItemActivity) : Function1<List<ValueDiffItem>?, Unit> {
  operator override fun invoke(it: List<ValueDiffItem>?): Unit {
    val list = it!!
    val c = activity
    if (list.isNotEmpty()) {
      // Five items give "1/5". An empty list leaves the old text in place, and the subtitle is
      // hidden below in both modes.
      c.binding.subtitleText.text = buildString {
         append("1/")
         append(list.size)
      }

    }

    if (c.viewModel.linearMode) {
      (c.binding.galleryView.adapter as ListItemAdapter).submitList(list)
      c.binding.galleryView.visibility = View.VISIBLE
      c.binding.rvText.visibility = View.GONE
      c.binding.subtitleText.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    } else {
      (c.binding.rvText.adapter as ListItemAdapter).submitList(list)
      c.binding.rvText.visibility = View.VISIBLE
      c.binding.galleryView.visibility = View.GONE
      c.binding.subtitleText.visibility = View.GONE
    }

    c.binding.progressBar.visibility = View.GONE
    c.binding.layoutBottom.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
  }
}
