package keyboard

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import java.util.TimerTask
import note.keyboard.FadeOutAnimator
import note.keyboard.KeyboardLayoutController

/**
 * Runs once after the editor has been laid out with its panel almost invisible: on the UI thread it
 * records the panel's height as the controller's bottomHeight and folds the panel away while the
 * top views fade in (FadeOutAnimator, 1 to 0).
 */
class KeyboardDelayTask(
    private val host: Activity,
    private val controller: KeyboardLayoutController,
    private val bottomView: View,
    private val topViews: List<View>
) : TimerTask() {
    override fun run() {
        host.runOnUiThread {
            controller.bottomHeight = bottomView.height
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.addUpdateListener(FadeOutAnimator(bottomView, controller, topViews))
            animator.duration = 200
            animator.start()
        }
    }
}
