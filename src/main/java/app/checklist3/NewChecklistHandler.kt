/*
 * Turns a name entered by the user into a new Checklist, with every other field empty, zero or
 * false, and inserts it away from the main thread.
 */
package app.checklist3

import androidx.lifecycle.viewModelScope
import app.checklist2.Checklist
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class NewChecklistHandler(private val fragment: ChecklistFragment) :
    (String) -> Unit {
    override fun invoke(name: String) {
        (fragment.binding.recyclerView.adapter as ChecklistAdapter).itemCount
        val viewModel = fragment.viewModel
        val fields = Checklist(name, "", 0L, 0L, 0, 0, "", "", false, 0L)
        val onInserted = Logger.checklistInserted
        // The DAO insert runs on Dispatchers.Default, and ChecklistInsertTask switches back to the
        // main thread before calling Logger.checklistInserted with the new id.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            ChecklistInsertTask(viewModel, fields, onInserted).run()
        }
    }
}
