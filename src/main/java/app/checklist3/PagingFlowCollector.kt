/*
 * Collects the view model's paging flow and submits each PagingData; collectLatest cancels the
 * previous submission when a newer one arrives.
 */
package app.checklist3

import com.rallevex.lovedays.checklist.ChecklistFragment
import kotlinx.coroutines.flow.collectLatest

class PagingFlowCollector(private val fragment: ChecklistFragment) {
    suspend fun collect() {
        val flow = fragment.viewModel.pagingFlow
        flow.collectLatest { PagingDataSubmitter(fragment).submit(it) }
    }
}
