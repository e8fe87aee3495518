/*
 * Loads an interstitial, then either shows it on the activity or keeps it on the provider,
 * reporting the outcome through resultCallback. One error reference is shared by the lifecycle
 * observer and both AdErrorCallback instances. Show counts go to AdManager.shouldShowEvery with 16
 * when nothing is shown and 24 when deciding whether to show.
 */
package ads.flow

import androidx.fragment.app.FragmentActivity
import com.rallevex.ad.`AdManager$showInterstitial$1$1`
import com.rallevex.ad.AdProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class InterstitialShowCoroutine(
    val holder: ((String, LoadAdError, Boolean) -> Unit)?,
    val activity: FragmentActivity,
    val interstitial: AdProvider,
    val mode: Int,
    val preload: Boolean,
    val placementName: String,
    val attempt: Int,
    val resultCallback: (AdShowResult) -> Unit,
    val setLoading: ((Boolean) -> Unit)?,
    val retryOnError: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorRef = Ref.ObjectRef<((String, LoadAdError, Boolean) -> Unit)?>()
        errorRef.element = holder
        if (holder != null) {
            activity.lifecycle.addObserver(`AdManager$showInterstitial$1$1`(errorRef))
        }
        // Error mode 0 reports the third flag as true, while the follow-up load below uses mode 1,
        // which reports false.
        val (ad, loadResult) = interstitial.loadInterstitial(mode, AdErrorCallback(errorRef, placementName, 0))
        if (loadResult != AdShowResult.LoadSucceed) {
            AdManager.shouldShowEvery(AdManager.showCounts, placementName, attempt, 16)
            resultCallback(loadResult)
            return
        }
        // The ad is kept instead of shown while a cool-down or show interval is still running
        val skipShow: Boolean
        if (preload) {
            skipShow = AdManager.isInCooldown()
        } else {
            val sinceCoolDown = System.currentTimeMillis() - AdManager.lastCloseTime
            val coolDown = AdManager.silentWindowLimitProvider
            // Limits are in seconds: a provider returning 30 needs 30000 ms since the last close,
            // and a missing provider counts as 0, so this check passes.
            if (sinceCoolDown >= (coolDown?.invoke() ?: 0) * 1000) {
                val sinceLastShown = System.currentTimeMillis() - AdManager.lastInterstitialTime
                val interval = AdManager.interstitialLimitProvider
                // Shows only when the interstitial interval has passed and no silent cool-down
                // holds.
                skipShow = !(sinceLastShown >= (interval?.invoke() ?: 0) * 1000 && !AdManager.isSilentCooldown())
            } else {
                skipShow = true
            }
        }
        if (skipShow) {
            interstitial.interstitialAd = ad
            AdManager.shouldShowEvery(AdManager.showCounts, placementName, attempt, 16)
            resultCallback(AdShowResult.PeriodShowAdSucceed)
            return
        }
        // Here the count result decides; a false result keeps the ad unshown.
        if (!AdManager.shouldShowEvery(AdManager.showCounts, placementName, attempt, 24)) {
            interstitial.interstitialAd = ad
            resultCallback(AdShowResult.PeriodShowAdSucceed)
            return
        }
        setLoading?.invoke(true)
        // setLoading brackets the bind, so it is true only while bind runs.
        ad!!.bind(activity, androidx.navigation.ui.InterstitialCloseCallback(preload, resultCallback, ad))
        setLoading?.invoke(false)
        if (!retryOnError) {
            return
        }
        // Preloads the next ad with mode 0 and stores it only on LoadSucceed; a failed reload
        // leaves interstitialAd unchanged.
        val (nextAd, nextResult) = interstitial.loadInterstitial(0, AdErrorCallback(errorRef, placementName, 1))
        if (nextResult == AdShowResult.LoadSucceed) {
            interstitial.interstitialAd = nextAd
        }
    }

}
