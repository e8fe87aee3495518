package app.checklist3

import checklist.model.ChecklistModel
import com.bumptech.glide.ModelMappers
import com.rallevex.lovedays.checklist.ChecklistViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Writes an edited checklist (new name or cover) back to its row, the row with the same id.
 */
class ChecklistSaveCoroutine(
    private val viewModel: ChecklistViewModel,
    private val checklist: ChecklistModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.update(ModelMappers.toChecklist(checklist))
    }
}
