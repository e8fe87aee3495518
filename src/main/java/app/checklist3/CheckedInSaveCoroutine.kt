/*
 * Saves an edited checklist item in a coroutine and then runs a callback on the main thread. It
 * keeps the checklist's cover in step with the item image the cover came from, posts the item to
 * the view model, and writes it by update-then-insert in a database transaction. It ends through
 * InvokeCallbackCoroutine.
 */
package app.checklist3

import com.rallevex.lovedays.checklist.CheckedInViewModel
import checklist.model.ListItemModel
import app.checklist2.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckedInSaveCoroutine constructor(
  private val viewModel: CheckedInViewModel,
  private val item: ListItemModel,
  private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val d = viewModel
    val checklist = d.checklist
    // A cover taken from the current item's image follows that image
    if (checklist.background2.isNotEmpty() && checklist.background2 == d.requireItem().background) {
      // Example: the cover and the previous item both use "a.jpg" and the edited item uses
      // "b.jpg", so both cover fields become "b.jpg" and the checklist row is saved. This test
      // runs before mutableItem receives the edited item.
      if (d.requireItem().background != item.background) {
        checklist.background = item.background
        checklist.background2 = item.background
        d.checklistRepository.update(com.bumptech.glide.ModelMappers.toChecklist(checklist))
      }
    }

    d.mutableItem.postValue(item)
    val a = ListItem(item.name, item.checklistId, item.describe, item.createTime, item.modifyTime,
        item.date, item.address, item.background, item.checkedIn, item.deleted, item.id)
    val c = d.repository
    val dao = c.dao
    val database = dao.database
    // Update the stored row, insert it when nothing was updated
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    var updated = 0
    try {
      updated += dao.updateAdapter.handle(a)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
    // handle returns the count of updated rows, so 0 means the item has no stored row yet.
    if (updated == 0) c.insert(a)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main.immediate, InvokeCallbackCoroutine(callback, null) as suspend CoroutineScope.() -> Any?)
  }
}
