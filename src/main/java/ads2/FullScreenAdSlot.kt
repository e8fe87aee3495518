/*
 * On each call, builds a one-ad request for the configured interstitial id, with deep links
 * enabled, a 360x640 express size and 1080x1920 images.
 */
package ads2

import com.bytedance.sdk.openadsdk.AdSlot
import com.rallevex.ad.ConfigMetaData

class FullScreenAdSlot(val config: ConfigMetaData) : Function0<AdSlot> {
    override fun invoke(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(config.interstitialId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360F, 640F)
            .setImageAcceptedSize(1080, 1920)
            .build()
    }
}
