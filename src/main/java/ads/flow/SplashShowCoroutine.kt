/*
 * Loads a splash ad, then shows it with insets handling or keeps it as the provider's splashAd,
 * reporting the result through onDone. It follows the same load, cool-down, count and preload
 * steps as the interstitial path, but counts go to AdManager.loadCounts keyed by startTime.
 */
package ads.flow

import androidx.fragment.app.FragmentActivity
import com.rallevex.ad.`AdManager$showSplash$1$1`
import com.rallevex.ad.AdProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SplashShowCoroutine(
    val holder: ((String, LoadAdError, Boolean) -> Unit)?,
    val activity: FragmentActivity,
    val fullscreen: AdProvider,
    val attempt: Int,
    val placementName: String,
    val startTime: Int,
    val onDone: (AdShowResult) -> Unit,
    val msgMode: ((Boolean) -> Unit)?,
    val repeat: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val errorRef = Ref.ObjectRef<((String, LoadAdError, Boolean) -> Unit)?>()
        errorRef.element = holder
        if (holder != null) {
            activity.lifecycle.addObserver(`AdManager$showSplash$1$1`(errorRef))
        }
        val (ad, loadResult) = fullscreen.loadSplash(attempt, AdErrorCallback(errorRef, placementName, 2))
        // Failure is judged by a missing ad rather than by loadResult, which is passed on as is.
        if (ad == null) {
            AdManager.shouldShowEvery(AdManager.loadCounts, placementName, startTime, 16)
            onDone(loadResult)
            return
        }
        // Unlike interstitials, only isInCooldown is checked, with no elapsed-time limits.
        if (AdManager.isInCooldown()) {
            fullscreen.splashAd = ad
            AdManager.shouldShowEvery(AdManager.loadCounts, placementName, startTime, 16)
            onDone(AdShowResult.PeriodShowAdSucceed)
            return
        }
        if (!AdManager.shouldShowEvery(AdManager.loadCounts, placementName, startTime, 24)) {
            fullscreen.splashAd = ad
            onDone(AdShowResult.PeriodShowAdSucceed)
            return
        }
        // msgMode is true only while bindInsets runs.
        msgMode?.invoke(true)
        ad.bindInsets(activity, WindowInsetsCloseListener(onDone))
        msgMode?.invoke(false)
        // Splash modes 3 and 4 never preload the next ad
        val splashMode = AdManager.platform
        if (splashMode == 3 || splashMode == 4 || !repeat) {
            return
        }
        // Error mode 3 reports the flag as false, marking this as the follow-up load rather than
        // the first.
        val (nextAd, nextResult) = fullscreen.loadSplash(attempt, AdErrorCallback(errorRef, placementName, 3))
        if (nextResult == AdShowResult.LoadSucceed) {
            fullscreen.splashAd = nextAd
        }
    }
}
