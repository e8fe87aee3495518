/*
 * Reports readiness: in mode 0 whether an interstitial ad is held, otherwise whether the SDK is
 * ready.
 */
package ads.flow

import com.rallevex.ad.AdProvider

class AdReadyCheck(
    val interstitial: AdProvider,
    val mode: Int
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return when (mode) {
            0    -> interstitial.interstitialAd != null
            else -> interstitial.sdkReady
        }
    }
}
