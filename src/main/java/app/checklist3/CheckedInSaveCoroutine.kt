package app.checklist3

import com.rallevex.lovedays.checklist.CheckedInViewModel
import checklist.model.ListItemModel
import data.ListItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckedInSaveCoroutine constructor(
  private val viewModel: CheckedInViewModel,
  private val item: ListItemModel,
  private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
  /**
   * The transaction is begun and ended on the calling thread, so this must not run inside a
   * suspending transaction.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    val d = viewModel
    val checklist = d.checklist
    // A cover taken from the current item's image follows that image
    if (checklist.originCover.isNotEmpty() && checklist.originCover == d.currentState.image) {
      // The cover is rewritten only when the image actually changed, which avoids a needless
      // checklist write.
      if (d.currentState.image != item.image) {
        checklist.cover = item.image
        checklist.originCover = item.image
        d.repository.update(com.bumptech.glide.e_2.z(checklist))
      }
    }

    // Posted before the row is saved, so observers see the new item even if saving fails.
    d.mutableState.postValue(item)
    val a = ListItemEntity(item.checklistId, item.title, item.modifyTime, item.note, item.checked,
        item.checkInTime, item.location, item.image, item.mood, item.sort, item.id)
    val c = d.listItemRepository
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
    // A count of 0 means no row was updated. The insert runs after the transaction has closed, so
    // update and insert are not atomic.
    if (updated == 0) c.insert(a)
    // The callback runs on the main thread only after saving.
    withContext(Dispatchers.Main.immediate, CheckedInCallback(callback))
  }
}
