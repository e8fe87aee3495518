/*
 * Toggles between the soft keyboard and the bottom panel, and does nothing while the title field
 * has focus. If the panel is not gone and the keyboard is down, it focuses the body, sizes the
 * spacer for the keyboard and requests the keyboard. Otherwise it shows the panel, clears the
 * top-view offsets, sizes the spacer to the panel plus 56dp and asks for the keyboard to be
 * hidden.
 */
package note.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallevex.lovedays.note.richtext.NoteEditText

internal class ToggleInputClickListener(
    private val titleInput: AppCompatEditText,
    private val bottomView: View,
    private val controller: KeyboardLayoutController,
    private val toHideView: View,
    private val host: Activity,
    private val input: NoteEditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (titleInput.isFocused) return

        when {
            bottomView.visibility != View.GONE && !controller.keyboardVisible -> {
                if (!input.isFocused) {
                    input.requestFocus()
                }
                // This uses the visibleBottom recorded at the last keyboard opening, plus the same
                // 92dp the controller adds, so the spacer is sized before the keyboard appears.
                controller.setInputBottomHeight(
                    controller.fullHeight - controller.visibleBottom + (92 * host.resources.displayMetrics.density + 0.5f).toInt()
                )
                if (!controller.keyboardVisible) {
                    val imm = controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> {
                // The panel height used below is the one the controller cached when the keyboard
                // first opened.
                toHideView.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                controller.resetTopViews()
                controller.setInputBottomHeight(
                    controller.bottomHeight + (56 * host.resources.displayMetrics.density + 0.5f).toInt()
                )
                // The hide request is skipped by the controller if it already believes the
                // keyboard is down.
                controller.hideKeyboard(input)
            }
        }
    }

}
