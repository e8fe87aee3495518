package note

import android.view.View
import android.view.ViewTreeObserver
import com.rallevex.lovedays.note.NoteDetailActivity

/**
 * Layout listener on the detail screen's shadow view: after each layout pass the shadow shows only
 * while the note's content can still scroll down, and only changes visibility when that changes.
 */
class NoteDetailLayoutListener(private val activity: NoteDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibility = if (activity.binding.scrollContent.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
        if (activity.binding.viewShadow.visibility != visibility) {
            activity.binding.viewShadow.visibility = visibility
        }
    }
}
