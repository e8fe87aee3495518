/*
 * Turns an ad load error into a log line and forwards it, with the placement, to whatever error
 * handler the shared reference holds when the error arrives.
 */
package ads.flow

import logging.DebugFlags
import logging.Logger
import kotlin.jvm.internal.Ref

class AdErrorCallback(
    val resultRef: Ref.ObjectRef<((String, LoadAdError, Boolean) -> Unit)?>,
    val placement: String,
    val mode: Int
) : Function1<LoadAdError, Unit> {
    override fun invoke(it: LoadAdError) {
        val ae = it
        // Modes 0 and 1 belong to interstitials, 2 and 3 to splash ads
        val msg = (if (mode == 0 || mode == 1) "showInterstitial Error: " else "showSplash Error: ") +
            "${ae.code}-${ae.message}"
        if (DebugFlags.logEnabled) {
            Logger.info(msg)
        }
        // The reference is read at call time, so a handler swapped or cleared later applies; the
        // flag is true only for the first loads (modes 0 and 2).
        resultRef.element?.invoke(placement, ae, mode == 0 || mode == 2)
    }

}
