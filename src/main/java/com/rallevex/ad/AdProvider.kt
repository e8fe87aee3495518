package com.rallevex.ad

import ads.flow.AdShowResult
import ads.flow.BannerLoader2
import ads.flow.InsetsBinder
import ads.flow.InterstitialController
import ads.flow.LoadAdError
import android.content.Context
import kotlinx.coroutines.delay

/**
 * Base of the ad-network providers (AdMob, CSJ, AppLovin), made by reflection through the
 * (Context, ConfigMetaData) constructor. A subclass starts its SDK, sets [sdkReady] when it is up
 * and fetches banners, interstitials and splash ads; this class waits for the SDK and hands the
 * loaded ads to AdManager.
 */
abstract class AdProvider(val context: Context, val configMetaData: ConfigMetaData) {

    /** Set by the SDK's init callback. */
    @JvmField
    var sdkReady = false

    /** The loaded interstitial, kept until it is taken by [loadInterstitial]. */
    @JvmField
    var interstitialAd: InterstitialController? = null

    /** The loaded splash / app-open ad, kept until it is taken by [loadSplash]. */
    @JvmField
    var splashAd: InsetsBinder? = null

    /** Banners currently shown: added when a banner shows, removed when it closes. */
    val pendingIds = mutableSetOf<BannerLoader2>()

    /** A new banner, or null when the network has none. */
    open suspend fun createBanner(): BannerLoader2? = null

    /** Starts loading an interstitial into [interstitialAd]; load errors go to [block]. */
    open fun preloadInterstitial(block: (LoadAdError) -> Unit) {
    }

    /** A splash ad, waiting up to [timeout] ms; load errors go to [block]. */
    open suspend fun fetchSplash(timeout: Int, block: (LoadAdError) -> Unit): InsetsBinder? = null

    /** Suspends until [condition] holds or [timeout] ms have passed; returns the condition. */
    suspend fun waitUntil(timeout: Long, condition: () -> Boolean): Boolean {
        val start = System.currentTimeMillis()
        while (!condition()) {
            if (System.currentTimeMillis() - start >= timeout) return false
            delay(100)
        }
        return true
    }

    /** Waits up to [timeout] ms for the SDK to finish initialising. */
    suspend fun awaitSdkReady(timeout: Int): Boolean = waitUntil(timeout.toLong()) { sdkReady }

    /** A banner once the SDK is ready (within [timeout] ms), or null. */
    suspend fun loadBanner(timeout: Int, request: Any?): BannerLoader2? {
        if (!awaitSdkReady(timeout)) return null
        return createBanner()
    }

    /**
     * Takes the cached interstitial, or preloads one and waits up to [timeout] ms for it (an
     * error ends the wait).
     */
    suspend fun loadInterstitial(timeout: Int, onError: (LoadAdError) -> Unit): Pair<InterstitialController?, AdShowResult> {
        if (interstitialAd == null && awaitSdkReady(timeout)) {
            var failed = false
            preloadInterstitial {
                failed = true
                onError(it)
            }
            waitUntil(timeout.toLong()) { failed || interstitialAd != null }
        }
        val ad = interstitialAd
        interstitialAd = null
        return ad to if (ad != null) AdShowResult.LoadSucceed else AdShowResult.LoadFailed
    }

    /** Takes the cached splash ad, or fetches one within [timeout] ms. */
    suspend fun loadSplash(timeout: Int, onError: (LoadAdError) -> Unit): Pair<InsetsBinder?, AdShowResult> {
        val ad = splashAd ?: if (awaitSdkReady(timeout)) fetchSplash(timeout, onError) else null
        splashAd = null
        return ad to if (ad != null) AdShowResult.LoadSucceed else AdShowResult.LoadFailed
    }
}
