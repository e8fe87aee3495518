/*
 * Persists one DrariNexData entry as an update of its existing row, reaching the DAO through the
 * view model's repository.
 */
package app.brivavik.callback

import app.drarinex.data.DrariNexData
import com.rallevex.lovedays.brivavik.BrivaVikViewModel

class SaveBrivaVikJob(
    private val viewModel: BrivaVikViewModel,
    private val entry: DrariNexData
) {

    suspend fun run() {
        // Writes the entry through the DAO's adapter inside a Room transaction
        val dao = viewModel.repository.holder
        val database = dao.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            dao.__updateAdapterOfDrariNexData.handle(entry)
            // Reached only if handle does not throw; otherwise endTransaction rolls the update
            // back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
