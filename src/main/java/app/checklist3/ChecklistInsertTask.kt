/*
 * Stamps the checklist's createTime with the current time and inserts it through the view model's
 * DAO, then passes the id returned by insert to the callback on the main thread.
 */
package app.checklist3

import app.checklist2.Checklist
import com.rallevex.lovedays.checklist.ChecklistViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChecklistInsertTask(
    private val viewModel: ChecklistViewModel,
    private val checklist: Checklist,
    private val callback: (Long) -> Unit,
) {
    suspend fun run() {
        val rowId = System.currentTimeMillis()
        checklist.createTime = rowId
        val generatedId = viewModel.repository.dao.insert(checklist)
        // Main.immediate runs the callback without another dispatch when the caller is already on
        // the main thread.
        withContext(Dispatchers.Main.immediate) {
            callback(generatedId)
        }
    }
}
