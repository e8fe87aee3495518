package keyboard

import android.view.View
import android.widget.EditText
import note.keyboard.KeyboardLayoutController

/**
 * The "hide" button over the editor's panel: hides the button and the panel, puts the top views
 * back and gives the input its laid-out bottom spacing again (height 0 restores the cached one).
 */
class HideControlClickListener(
    private val toHideView: View,
    private val bottomView: View,
    private val controller: KeyboardLayoutController,
    private val input: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        toHideView.visibility = View.GONE
        bottomView.visibility = View.GONE
        controller.resetTopViews()
        controller.setInputBottomHeight(0)
        controller.hideKeyboard(input)
    }
}
