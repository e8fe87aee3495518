/*
 * Loads a banner from the provider in a coroutine and hands the lifecycle owner and both result
 * callbacks to the returned view.
 */
package ads.flow

import logging.DebugFlags
import logging.Logger
import androidx.lifecycle.LifecycleOwner
import com.rallevex.ad.AdProvider
import kotlinx.coroutines.CoroutineScope

class BannerLoader(
    val provider: AdProvider,
    val request: Any?,
    val owner: LifecycleOwner,
    val onSuccess: (Any?) -> Unit,
    val onFailure: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bannerView = provider.loadBanner(3000, request)
        val s = "loadBanner: ad == $bannerView"
        if (DebugFlags.logEnabled) Logger.info(s)
        // When the provider returns no banner, neither callback is called.
        bannerView?.loadBanner(owner, onSuccess, onFailure)
    }
}
