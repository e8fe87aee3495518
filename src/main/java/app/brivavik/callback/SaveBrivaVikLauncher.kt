/*
 * Runs the blocking database update of SaveBrivaVikJob on the IO dispatcher, and run suspends the
 * caller until that update finishes or throws.
 */
package app.brivavik.callback

import app.drarinex.data.DrariNexData
import com.rallevex.lovedays.brivavik.BrivaVikViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBrivaVikLauncher(
    private val viewModel: BrivaVikViewModel,
    private val entry: DrariNexData
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveBrivaVikJob(viewModel, entry).run()
        }
    }
}
