package note

import com.rallevex.lovedays.note.NoteDetailActivity

/**
 * Click handler of the detail screen's picture list (NotePictureAdapter gets the picture's uri and
 * its position). The tree shows no picture action on this screen: like the list and share screens'
 * handlers (ContextFolder.ANONYMOUS_FIRST/SECOND) a tap does nothing.
 */
class NotePictureClickHandler(private val activity: NoteDetailActivity) : (Any?, Int) -> Unit {
    override fun invoke(uri: Any?, position: Int) {
    }
}
