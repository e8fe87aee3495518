package note

import com.rallevex.lovedays.note.adapter.NoteViewHolder
import swipe.OnResetListener

/**
 * The reset listener a note row gives its inner SwipeRecyclerview: on a reset (and on a swipe,
 * see SwipeRecyclerview.onSwiped) the row's holder goes to its primary callback, which tracks the
 * row whose swipes are open.
 */
class NoteResetListener(val holder: NoteViewHolder) : OnResetListener {
    override fun onReset() {
        holder.callback.primaryCallback?.invoke(holder)
    }
}
