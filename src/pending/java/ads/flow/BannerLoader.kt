package ads.flow

import ads.debug.DebugFlags
import ads.debug.DebugLogger
import androidx.lifecycle.LifecycleOwner
import com.rallevex.ad.AdProvider
import kotlinx.coroutines.CoroutineScope

class BannerLoader(
    val provider: AdProvider,
    val request: BannerRequest,
    val owner: LifecycleOwner,
    val onSuccess: (Any?) -> Unit,
    val onFailure: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null banner skips attachment, so neither onSuccess nor onFailure is called from this
        // path.
        val bannerView = provider.loadBanner(3000, request)
        val s = "loadBanner: ad == $bannerView"
        if (DebugFlags.enabled) DebugLogger.invoke(s)
        bannerView?.attachBannerView(owner, onSuccess, onFailure)
    }
}
