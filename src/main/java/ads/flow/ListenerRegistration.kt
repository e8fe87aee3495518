/*
 * Adds the listener to the provider's pendingIds in mode 0 and removes it in any other mode, so
 * paired instances register and unregister it.
 */
package ads.flow

import com.rallevex.ad.AdProvider

class ListenerRegistration(
    val interstitial: AdProvider,
    val listener: BannerLoader2,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            interstitial.pendingIds.add(listener)
        } else {
            interstitial.pendingIds.remove(listener)
        }
    }
}
