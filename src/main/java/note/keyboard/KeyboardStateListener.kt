package note.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.rallevex.lovedays.note.richtext.NoteEditText
import kotlin.jvm.internal.Ref
import observer.KeyboardObserver

/**
 * Ref.LongRef is a mutable box, so the tap time the activity writes reaches every holder of the
 * same reference.
 */
internal class KeyboardStateListener constructor(
    private val toggleView: View,
    private val rootLayout: View,
    private val controller: KeyboardLayoutController,
    private val host: Activity,
    private val flagRef: Ref.LongRef,
    private val input: NoteEditText
) : KeyboardObserver {
    /**
     * Once the body has been tapped (flagRef holds the uptime of the last tap, 0 before any), a
     * selection move while the panel shows and the keyboard is down brings the keyboard up over
     * the panel, with the same spacing as the text-attribute button uses.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (flagRef.element == 0L) return
        if (rootLayout.visibility != View.GONE && !controller.keyboardVisible && input.isFocused) {
            toggleView.visibility = View.GONE
            controller.setInputBottomHeight(
                controller.fullHeight - controller.visibleBottom + (92 * host.resources.displayMetrics.density + 0.5f).toInt()
            )
            val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
