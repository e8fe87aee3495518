/*
 * Each animation frame sets the view's height to controller.bottomHeight times the animated
 * fraction. Below a fraction of 0.3, it hides the view and lowers the listed views' alpha in step
 * with the fraction.
 */
package note.keyboard

import android.animation.ValueAnimator
import android.view.View

internal class FadeOutAnimator(
    private val view: View,
    private val controller: KeyboardLayoutController,
    private val fadingViews: List<View>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val set = view.layoutParams
        // The same 0.3 cut-off gates the alpha ramp below.
        if (fraction < 0.3f) {
            view.visibility = View.GONE
        }
        set.height = (controller.bottomHeight * fraction).toInt()

        view.layoutParams = set
        if (fraction < 0.3f) {
            view.alpha = 1f
            for (v in fadingViews) {
                // This reaches 0 at one third, so inside this branch alpha stays between 0.1 and
                // 1; for example, fraction 0.2 gives 0.4.
                v.alpha = 1 - (fraction * 3)
            }
        }
    }

}
