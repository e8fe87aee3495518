/*
 * Moves the layout out of the keyboard's way as the controller runs a fraction from 0 to 1. A
 * visible bottom panel grows by btnToScroll over bottomHeight; otherwise the top views shift up by
 * btnToScroll.
 */
package note.keyboard

import android.animation.ValueAnimator
import android.view.View

internal class KeyboardOpenAnimator(
    private val controller: KeyboardLayoutController,
    private val btnToScroll: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        if (controller.bottomView.visibility == View.VISIBLE) {
            val set = controller.bottomView.layoutParams
            // Subtracting a negated value adds it, so btnToScroll 200 gives bottomHeight + 100 at
            // fraction 0.5.
            set.height = controller.bottomHeight - (btnToScroll * fraction * (-1)).toInt()

            controller.bottomView.layoutParams = set
        } else {
            for (v in controller.topViews)
                // A negative translation lifts the views; btnToScroll 200 gives -200 at the end.
                v.translationY = -btnToScroll * fraction
        }
    }

}
