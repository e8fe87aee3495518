/*
 * Undoes the open movement while the controller runs a fraction from 1 down to 0. A visible bottom
 * panel moves from its current height back to bottomHeight; otherwise the top views slide back to
 * no offset.
 */
package note.keyboard

import android.animation.ValueAnimator
import android.view.View

internal class KeyboardCloseAnimator(
    private val controller: KeyboardLayoutController,
    private val btnToScroll: Int,
    private val scrolledDistance: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        if (controller.bottomView.visibility == View.VISIBLE) {
            val set = controller.bottomView.layoutParams
            // The controller passes btnToScroll = bottomHeight - current height, so fraction 1
            // yields the current height and fraction 0 yields bottomHeight.
            set.height = controller.bottomHeight + (btnToScroll * fraction * (-1)).toInt()

            controller.bottomView.layoutParams = set
        } else {
            for (v in controller.topViews) {
                // This reduces to scrolledDistance * fraction, so an offset of -120 is -60 at
                // fraction 0.5 and 0 at the end.
                v.translationY = scrolledDistance - scrolledDistance * (1 - fraction)
            }
        }
    }

}
