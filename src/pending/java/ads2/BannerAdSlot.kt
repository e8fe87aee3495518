package ads2

import com.bytedance.sdk.openadsdk.AdSlot
import com.rallevex.ad.ConfigMetaData
import kotlin.jvm.functions.Function0

/**
 * Builds a request for one banner ad using fixed sizes and the configured banner code id.
 */
class BannerAdSlot(val config: ConfigMetaData) : Function0<Any> {
    override fun invoke(): Any {
        return AdSlot.Builder()
            .setCodeId(config.bannerCodeId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360F, 50F)
            .setImageAcceptedSize(640, 100)
            .build()
    }
}
