/*
 * Hands one PagingData emission to the fragment's ChecklistAdapter, casting its element type back
 * to ChecklistModel; submitData suspends while that generation is being shown.
 */
package app.checklist3

import androidx.paging.PagingData
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter

class PagingDataSubmitter(private val fragment: ChecklistFragment) {
    suspend fun submit(pagingData: PagingData<Any>) {
        val adapter = fragment.binding.recyclerView.adapter as ChecklistAdapter
        @Suppress("UNCHECKED_CAST")
        adapter.submitData(pagingData as PagingData<checklist.model.ChecklistModel>)
    }
}
