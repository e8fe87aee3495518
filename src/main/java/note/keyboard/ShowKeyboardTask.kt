/*
 * A timer task that asks the controller to hide the keyboard for the input, unless the shared
 * boolean box has been set by the time it runs.
 */
package note.keyboard

import com.rallevex.lovedays.note.richtext.NoteEditText
import kotlin.jvm.internal.Ref
import java.util.TimerTask

internal class ShowKeyboardTask constructor(
    private val flagRef: Ref.BooleanRef,
    private val controller: KeyboardLayoutController,
    private val input: NoteEditText
) : TimerTask() {
    override fun run() {
        if (!flagRef.element) {
            controller.hideKeyboard(input)
        }
    }

}
