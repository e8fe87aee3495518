package app.note.ui

import androidx.lifecycle.Observer
import com.rallevex.lovedays.note.NoteFragment
import com.rallevex.lovedays.note.adapter.NoteAdapter
import app.diff.ValueDiffItem
import model.NoteModel
import monthdata.ItemDetail

/**
 * kind fixes the type of data. Kind 0 expects an ItemDetail (the list's month), 1 a list for the adapter, and any other
 * value a list of NoteModel. A mismatch throws ClassCastException.
 */
class NoteFragmentObserver(
    private val fragment: NoteFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val state = data as ItemDetail
                fragment.viewModel.load(state.year, state.month)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (fragment.binding.notesList.adapter as NoteAdapter)
                    .submitList(data as List<ValueDiffItem>)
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
