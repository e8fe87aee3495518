/*
 * Supplies banners, interstitials and splash ads through the AppLovin SDK. The init block starts
 * the SDK asynchronously with the "max" mediation provider and sets sdkReady when it finishes. The
 * interstitial and splash objects are created on first use, kept in fields and reused on later
 * calls. Before each load, the provider passes the object's current listener and the caller's
 * error block into a new AdListenerDelegate.
 */
package com.rallevex.ad.impl.applovin

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import ads.AdListenerDelegate
import ads.InterstitialAd
import ads.SplashAppOpenAd
import ads.flow.BannerLoader2
import ads.flow.LoadAdError

internal class ApplovinAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    /**
     * Set by the first preloadInterstitial, so later calls load the same object again.
     */
    var interstitialAd2: InterstitialAd? = null
    var appOpenAd: SplashAppOpenAd? = null

    override suspend fun createBanner(): BannerLoader2? {
        return ApplovinBannerAd(configMetaData.bannerId)
    }

    override fun preloadInterstitial(block: (LoadAdError) -> Unit) {
        (interstitialAd2 ?: InterstitialAd(configMetaData.interstitialId, context).also {
            interstitialAd2 = it
        }).apply {
            val oldListener = listener
            // The previous listener is passed into the new delegate instead of being dropped, and
            // each call installs one more delegate.
            setListener(AdListenerDelegate(this@ApplovinAdProvider, oldListener, block, 0))
        }.loadAd()
    }

    override suspend fun fetchSplash(timeout: Int, block: (LoadAdError) -> Unit) = (appOpenAd ?: SplashAppOpenAd(
        configMetaData.splashId, context
    ).also { appOpenAd = it }).run {
        val oldListener = listener
        setListener(AdListenerDelegate(this@ApplovinAdProvider, oldListener, block, 1))
        loadAd()
        // loadAd is asynchronous, so the result is whatever splashAd holds when waitUntil returns;
        // it is null if no splash ad has arrived.
        waitUntil(timeout.toLong()) {
            splashAd != null
        }
        splashAd
    }

    init {
        val builder = AppLovinSdkInitializationConfiguration.builder(
            configMetaData.appId, context
        )
        val sdkInitializationConfiguration = builder.setMediationProvider("max")
            .build()
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)

        // Initialization runs asynchronously; the callback logs its result and marks the SDK ready.
        AppLovinSdk.getInstance(context).initialize(sdkInitializationConfiguration) {
            Log.e("TAG", "init: --------AppLovinSdk-$it")
            // The provider's loads wait for this (AdProvider.awaitSdkReady).
            sdkReady = true
        }
    }
}
