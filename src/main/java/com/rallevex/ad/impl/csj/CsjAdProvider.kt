/*
 * Supplies banner, full-screen and splash ads through TTAdSdk, which the init block configures and
 * starts with a CsjInitCallback. All three loads go through adNative, which this class never
 * assigns and reads again on each call. While adNative is null, a banner request gives null, an
 * interstitial request does nothing and a splash request returns null. The ad slots are built
 * lazily on first use.
 */
package com.rallevex.ad.impl.csj

import android.content.Context
import androidx.core.util.Consumer
import androidx.core.util.asAndroidXConsumer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import ads.flow.BannerLoader2
import ads.flow.InsetsBinder
import ads.flow.LoadAdError
import ads2.BannerAdSlot
import ads2.CsjBannerLoadListener
import ads2.CsjFullScreenLoadListener
import ads2.CsjInitCallback
import ads2.CsjSplashListener
import ads2.FullScreenAdSlot
import ads2.ScreenAdSlot
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CsjAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    private val splashSlot: AdSlot by lazy(ScreenAdSlot(context, configMetaData))

    private val fullScreenSlot: AdSlot by lazy(FullScreenAdSlot(configMetaData))

    private val bannerSlot: AdSlot by lazy(BannerAdSlot(configMetaData))

    @JvmField
    var adNative: TTAdNative? = null

    override suspend fun createBanner(): BannerLoader2? {
        // Bridges the callback API to a suspend call: the listener feeds the consumer, and the
        // consumer resumes the coroutine with the banner or null.
        return suspendCancellableCoroutine { continuation ->
            val consumer: Consumer<BannerLoader2?> = continuation.asAndroidXConsumer()
            // Copied to a local so the null check and the load use the same value.
            val adNative = adNative
            if (adNative != null) {
                adNative.loadBannerExpressAd(bannerSlot, CsjBannerLoadListener(consumer))
            } else {
                consumer.accept(null)
            }
        }
    }

    override fun preloadInterstitial(block: (LoadAdError) -> Unit) {
        adNative?.loadFullScreenVideoAd(fullScreenSlot, CsjFullScreenLoadListener(this, block))
    }

    override suspend fun fetchSplash(timeout: Int, block: (LoadAdError) -> Unit): InsetsBinder? {
        val adNative = adNative ?: return null
        // Only the first call with a non-null adNative sends a splash request, because this flag
        // is not reset here. Later calls only wait for the same splashAd.
        if (!splashRequested) {
            splashRequested = true
            adNative.loadSplashAd(splashSlot, CsjSplashListener(this, block), 15000)
        }
        // Returns splashAd as it is when the wait ends, which is null if the listener has not set
        // it yet.
        waitUntil(timeout.toLong()) {
            splashAd != null
        }
        return splashAd
    }

    @JvmField
    var splashRequested = false

    init {
        val config = TTAdConfig.Builder()
            .appId(configMetaData.appId)
            .appName(configMetaData.appName)
            .titleBarTheme(-1)
            .allowShowNotify(true)
            .directDownloadNetworkType(4)
            .debug(true)
            .supportMultiProcess(false)
            .build()
        TTAdSdk.init(context, config)
        TTAdSdk.start(CsjInitCallback(this, context))
    }
}
