/*
 * Inserts a new list item into the view model's checklist off the main thread, first stamping its
 * checklist id and modify time.
 */
package app.checklist3

import com.rallevex.lovedays.checklist.ListItemViewModel
import app.checklist2.ListItem as ListItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListItemSaveCoroutine constructor(
  private val viewModel: ListItemViewModel,
  private val entity: ListItemEntity,
  private val callback: (ListItemEntity) -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val d = viewModel
    val repository = d.repository
    val checklist = d.checklist!!
    entity.checklistId = checklist.id
    entity.modifyTime = System.currentTimeMillis()
    val p = repository.insert(entity)
    // A zero row id skips the rest. Otherwise total is set from the current items value, or 1 when
    // it is null, the checklist is saved and the callback runs on the main thread.
    if (p != 0L) {
      checklist.total = (d.items.value as List<*>?)?.count() ?: 1
      d.checklistRepository.update(com.bumptech.glide.ModelMappers.toChecklist(checklist))
      withContext(Dispatchers.Main.immediate) { callback(entity) }
    }
  }
}
