package notes

import app.diff.ValueDiffItem
import com.rallevex.lovedays.note.NoteViewModel
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.DateModel
import model.NoteModel

/**
 * Loads the diary list of one month (month 1-based) for NoteViewModel.load, run on the worker
 * dispatcher: the month's published notes, grouped by diary day, newest day first, each day a
 * DateModel row posted to noteLiveData.
 */
class NotePageLoader(
    private val viewModel: NoteViewModel,
    private val year: Int,
    private val month: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val first = LocalDate.of(year, month, 1)
        val notes = viewModel.repository.notesBetween(first.toEpochDay(), first.plusMonths(1).minusDays(1).toEpochDay())
        val days = notes.groupBy { it.diaryTime }.map { (day, rows) ->
            ValueDiffItem(DateModel(day, rows.map { NoteModel.fromNote(it) }))
        }
        viewModel.noteLiveData.postValue(days)
        return Unit
    }
}
