package app.note.ui

import androidx.lifecycle.Observer
import com.rallevex.lovedays.note.NoteFragment
import com.rallevex.lovedays.note.adapter.NoteAdapter
import com.rallevex.lovedays.note.model.NotesModel
import com.rallevex.utils.adapter.CommonModelWarpper
import app.note.model.NoteModel
import app.page.PageState

/**
 * kind fixes the type of data. Kind 0 expects a PageState, 1 a list for the adapter, and any other
 * value a list of NoteModel. A mismatch throws ClassCastException.
 */
class NoteFragmentObserver(
    private val fragment: NoteFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val state = data as PageState
                fragment.viewModel.load(state.first, state.second)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (fragment.binding.recyclerView.adapter as NoteAdapter)
                    .submitList(data as List<CommonModelWarpper<NotesModel>>)
            }
            else -> {
                val days = data as List<*>
                // Only the first model is kept. An empty list just clears isRefreshing.
                if (days.size > 0) {
                    fragment.viewModel.isRefreshing.value = true
                    fragment.viewModel.note = days[0] as NoteModel
                } else {
                    fragment.viewModel.isRefreshing.value = false
                }
            }
        }
    }

}
