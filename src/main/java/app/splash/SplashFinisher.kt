package app.splash

import com.rallevex.lovedays.ui.activity.splash.SplashActivity
import kotlinx.coroutines.delay

/**
 * Closes the splash screen after a short delay.
 */
class SplashFinisher(private val activity: SplashActivity) {
    suspend fun run() {
        // If the calling coroutine is cancelled during this 800 ms wait, finish is never called.
        delay(800L)
        activity.finish()
    }
}
