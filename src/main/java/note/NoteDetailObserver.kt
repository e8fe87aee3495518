package note

import androidx.lifecycle.Observer
import com.rallevex.lovedays.note.NoteDetailActivity
import model.NoteModel

/**
 * Observers of NoteDetailActivity. Kind 0 watches the shown note: it puts the note's HTML content
 * into the editor and reloads the pictures (title and date come through data binding). Kind 1
 * watches the stored row after an edit and shows it again; null (deleted) is ignored.
 */
class NoteDetailObserver(
    private val activity: NoteDetailActivity,
    private val kind: Int
) : Observer<NoteModel?> {
    override fun onChanged(value: NoteModel?) {
        if (value == null) return
        when (kind) {
            0 -> {
                activity.binding.editNote.setHtml(value.content, activity.binding.editNote.fontListener, false)
                activity.loadPictures()
            }
            else -> activity.viewModel.noteLiveData.postValue(value)
        }
    }
}
