/*
 * Drives the done button of NewNoteActivity as a DragListener, reacting to error state and hint
 * visibility.
 */
package app.note.ui

import android.graphics.Color
import android.view.View
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.adapter.NoteAddPictureAdapter
import kotlin.jvm.internal.Ref
import listener.DragListener

class NewNoteUiHelper(private val activity: NewNoteActivity, private val noteAdapterRef: Ref.ObjectRef<NoteAddPictureAdapter?>) : DragListener {
    /**
     * Both branches set the same text, and the states differ only in the alpha of the red
     * background: B3 when b is true and 99 when it is false.
     */
    override fun setErrorState(b: Boolean) {
        val binding = activity.binding
        if (b) {
            binding.done.setText(2131952104)
            binding.done.setBackgroundColor(Color.parseColor("#B3FF0000"))
        } else {
            binding.done.setText(2131952104)
            binding.done.setBackgroundColor(Color.parseColor("#99FF0000"))
        }
    }

    /**
     * The adapter is read through the shared Ref at call time, so it must be set by then or !!
     * throws; two or more pictures are needed to show the button.
     */
    override fun setHintVisible(show: Boolean) {
        val binding = activity.binding
        if (show && noteAdapterRef.element!!.currentList.size > 1) {
            binding.done.setVisibility(View.VISIBLE)
        } else {
            binding.done.setVisibility(View.GONE)
        }
    }
}
