package app.note.bind

import com.rallevex.lovedays.note.adapter.NoteViewHolder
import model.NoteModel

// kind 0 forwards to the holder's primary callback, any other kind to the secondary one.
class NoteTypeClickAction(
    val holder: NoteViewHolder,
    val position: Int,
    val kind: Int
) : (Int, NoteModel) -> Unit {
    override fun invoke(integer: Int, note: NoteModel) {
        when (kind) {
            // A missing callback makes the click do nothing. The position is the one captured at
            // construction.
            0 -> holder.callback.primaryAction?.invoke(position, integer, note)
            else -> holder.callback.secondaryAction?.invoke(position, integer, note)
        }
    }
}
