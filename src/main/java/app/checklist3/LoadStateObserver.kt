/*
 * Follows the checklist adapter's load states and hands each CombinedLoadStates to a
 * ChecklistLoadStateCollector; collectLatest cancels handling of a state once a newer one arrives.
 */
package app.checklist3

import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadStateObserver(private val fragment: ChecklistFragment) {
    suspend fun collect(scope: CoroutineScope) {
        // The recycler view must already hold a ChecklistAdapter, or this cast throws.
        val adapter = fragment.binding.recyclerView.adapter as ChecklistAdapter
        @Suppress("UNCHECKED_CAST")
        adapter.loadStateFlow.collectLatest(ChecklistLoadStateCollector(fragment, null) as suspend (CombinedLoadStates) -> Unit)
    }
}
