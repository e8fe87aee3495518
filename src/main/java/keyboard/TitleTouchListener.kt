package keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import note.keyboard.KeyboardLayoutController

/**
 * Touching the title hides the editor's panel and its hide button while the keyboard is down (with
 * the keyboard up, the controller does this itself once the title has focus). The touch is not
 * consumed, so the title still takes focus.
 */
class TitleTouchListener(
    private val controller: KeyboardLayoutController,
    private val host: Activity
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN && !controller.keyboardVisible
            && controller.bottomView.visibility == View.VISIBLE
        ) {
            controller.bottomView.visibility = View.GONE
            controller.toHideView.visibility = View.GONE
            controller.resetTopViews()
            controller.setInputBottomHeight(0)
        }
        return false
    }
}
