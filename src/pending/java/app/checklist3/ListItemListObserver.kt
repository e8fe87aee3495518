package app.checklist3

import android.view.View
import com.rallevex.lovedays.checklist.ListItemActivity
import com.rallevex.lovedays.checklist.adapter.ListItemAdapter
import checklist.model.ListItemModel

internal class ListItemListObserver constructor(
  private val activity: ListItemActivity) : Function1<List<ListItemModel>?, Unit> {
  operator override fun invoke(it: List<ListItemModel>?): Unit {
    // A null list throws here.
    val list = it!!
    val c = activity
    if (list.isNotEmpty()) {
      // Progress reads "1/size", e.g. "1/5" for five items. An empty list leaves the previous text
      // as it was.
      c.binding.tvProgress.text = buildString {
         append("1/")
         append(list.size)
      }

    }

    if (c.viewModel.linearMode) {
      (c.binding.recyclerLinear.adapter as ListItemAdapter).submitList(list)
      c.binding.recyclerLinear.visibility = View.VISIBLE
      c.binding.recyclerGrid.visibility = View.GONE
      // Progress is visible only in linear mode with a non-empty list.
      c.binding.tvProgress.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    } else {
      (c.binding.recyclerGrid.adapter as ListItemAdapter).submitList(list)
      c.binding.recyclerGrid.visibility = View.VISIBLE
      c.binding.recyclerLinear.visibility = View.GONE
      c.binding.tvProgress.visibility = View.GONE
    }

    // The loading view hides on the first delivery, even when the list is empty.
    c.binding.loading.visibility = View.GONE
    c.binding.emptyTip.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
  }
}
