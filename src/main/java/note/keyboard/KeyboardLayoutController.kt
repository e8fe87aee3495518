/*
 * Detects the soft keyboard by comparing the decor view's height with the window's visible display
 * frame on every global layout. On each change of that state it resizes the input's bottom spacer
 * and starts a short open or close animation. The animators read bottomView, bottomHeight and
 * topViews back from this object. Every lateinit field that onGlobalLayout touches must be set
 * before the controller is registered as a listener, or the read throws. keyboardVisible makes
 * each transition run once, however many layout passes follow.
 */
package note.keyboard

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardLayoutController : ViewTreeObserver.OnGlobalLayoutListener {
    var fullHeight = 0
    lateinit var input: EditText
    lateinit var titleInput: EditText
    var keyboardVisible = false
    lateinit var bottomView: View
    lateinit var inputBottomView: View
    /**
     * Cached from bottomView the first time the keyboard opens while the panel is visible; it
     * stays 0 until then.
     */
    var bottomHeight = 0
    lateinit var toHideView: View
    lateinit var topViews: List<View>
    lateinit var activity: Activity

    /**
     * The spacer's original height, captured on the first resize so that passing 0 can restore it.
     */
    private var inputBottomHeight = 0

    /**
     * Bottom of the visible frame when the keyboard last opened; fullHeight minus this gives the
     * keyboard-covered height.
     */
    var visibleBottom = 0

    /**
     * The first call records the spacer's current height before changing it; later calls with 0
     * put that recorded height back.
     */
    fun setInputBottomHeight(height: Int) {
        if (inputBottomHeight == 0) {
            inputBottomHeight = inputBottomView.height
        }

        val h = if (height == 0) inputBottomHeight else height
        val set = inputBottomView.layoutParams
        set.height = h
        inputBottomView.layoutParams = set
    }

    fun hideKeyboard(view: View) {
        // Relies on the flag, so it has no effect once the controller believes the keyboard is
        // down.
        if (!keyboardVisible) {
            return
        }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun resetTopViews() {
        for (v in topViews) {
            v.translationY = 0f
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        bottomView.getWindowVisibleDisplayFrame(r)
        val rootWindowInsets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val res: Insets? = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())
        val res2 = res?.bottom ?: 0
        // Pixels of the decor view below the visible frame.
        val heightDiff: Int = activity.window.decorView.height - r.bottom
        // The threshold allows for the navigation bar; for example, a 48-pixel bar gives 148, and
        // a typical keyboard far exceeds it.
        val error = 100 + res2
        if (heightDiff > error) { // if more than 100 pixels, its probably a keyboard...
            if (!keyboardVisible) {
                keyboardVisible = true

                toHideView.visibility = View.GONE
                //r will be populated with the coordinates of your view that area still visible.
                val r1 = Rect()
                bottomView.getWindowVisibleDisplayFrame(r1)
                if (bottomHeight == 0) {
                    if (bottomView.visibility == View.VISIBLE) {
                        bottomHeight = bottomView.height
                    }
                }
                visibleBottom = r1.bottom
                // The keyboard height plus 92dp rounded to pixels; at density 2.75 the extra is
                // (253.0 + 0.5).toInt() = 253.
                setInputBottomHeight(fullHeight - visibleBottom + (92 * activity.resources.displayMetrics.density + 0.5f).toInt())
                topViews[0].getGlobalVisibleRect(r1)
                // How far the first top view's bottom lies below the visible area, which the open
                // animator uses as its distance.
                val btnToScroll = r1.bottom - visibleBottom
                val d = ValueAnimator.ofFloat(0f, 1f)
                d.addUpdateListener(KeyboardOpenAnimator(this, btnToScroll))
                d.duration = 100
                d.start()
            }
        } else if (keyboardVisible) {
            keyboardVisible = false

            // While the title field has focus, the panel is removed and any top-view offset is
            // cleared before the spacer is sized.
            if (titleInput.isFocused) {
                bottomView.visibility = View.GONE
                resetTopViews()
            }
            if (bottomView.visibility == View.VISIBLE) {
                toHideView.visibility = View.VISIBLE
                // With the panel showing, the spacer becomes the panel's cached height plus 56dp.
                setInputBottomHeight(bottomHeight + (56 * activity.resources.displayMetrics.density + 0.5f).toInt())
            } else {
               setInputBottomHeight(0)
            }
            val scrolledDistance = topViews[0].translationY
            val d = ValueAnimator.ofFloat(1f, 0f)
            d.addUpdateListener(
                KeyboardCloseAnimator(
                    this, bottomHeight - bottomView.height,
                    scrolledDistance
                )
            )
            d.duration = 200
            d.start()

            hideKeyboard(input)
        }
    }
}
