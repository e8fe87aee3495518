/*
 * On each call, builds a one-ad request for the configured banner id, with deep links enabled, a
 * 360x50 express size and 640x100 images.
 */
package ads2

import com.bytedance.sdk.openadsdk.AdSlot
import com.rallevex.ad.ConfigMetaData

class BannerAdSlot(val config: ConfigMetaData) : Function0<AdSlot> {
    override fun invoke(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(config.bannerId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360F, 50F)
            .setImageAcceptedSize(640, 100)
            .build()
    }
}
