/*
 * Handles the dismissal of an interstitial ad: it logs the event when debug logging is on, drops
 * the activity, and notifies the close listener once.
 */
package ads

import ads.flow.InterstitialController
import logging.DebugFlags
import logging.Logger

class AdDismissReference(private val receiver: Any) : () -> Any {
	override fun invoke(): Any {
		val ad: InterstitialController = receiver as InterstitialAdShower
		
		with(Logger.info) {
			if (DebugFlags.logEnabled) invoke("ApplovinInterstitialAd: InterstitialAd was dismissed")
		}
		
		ad.activity = null
		ad.closeListener?.onClose()
		// Clearing the listener after the call means a later dismissal does not repeat the
		// callback.
		ad.closeListener = null
		return Unit
	}
}
