package com.rallevex.ad.impl.applovin

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import ads.AdCallbackListener
import ads.AppOpenAd
import ads.InterstitialAd

/**
 * Serves AppLovin ads. The SDK starts initializing in init, when the provider is constructed.
 */
internal class ApplovinAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    /**
     * Created on the first preload and reused by later preloads, which call loadAd on the same
     * object.
     */
    private var interstitialAd2: InterstitialAd? = null
    private var appOpenAd: AppOpenAd? = null

    override suspend fun createBanner(): BannerAdView? {
        return ApplovinBannerAd(configMetaData.bannerUnitId)
    }

    override fun preloadInterstitial(block: () -> Unit) {
        (interstitialAd2 ?: InterstitialAd(configMetaData.interstitialUnitId, context).also {
            interstitialAd2 = it
        }).apply {
            // The listener already attached is passed into the new one rather than dropped.
            val oldListener = adListener
            setListener(AdCallbackListener(this@ApplovinAdProvider, oldListener, block, 0))
        }.loadAd()
    }

    /**
     * The app-open ad object is created once and reused. Returns _splashAd after waiting up to
     * timeout, so the result is null if nothing arrives in time.
     */
    override suspend fun fetchSplash(timeout: Int, block: () -> Unit) = (appOpenAd ?: AppOpenAd(
        configMetaData.appOpenUnitId, context
    ).also { appOpenAd = it }).run {
        val oldListener = adListener
        setListener(AdCallbackListener(this@ApplovinAdProvider, oldListener, block, 1))
        loadAd()
        waitUntil(timeout.toLong()) {
            _splashAd != null
        }
        _splashAd
    }

    init {
        val builder = AppLovinSdkInitializationConfiguration.builder(
            configMetaData.appId, context
        )
        val sdkInitializationConfiguration = builder.setMediationProvider("max")
            .build()
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)

        // Initialization runs asynchronously, and the callback only logs its result.
        AppLovinSdk.getInstance(context).initialize(sdkInitializationConfiguration) {
            Log.e("TAG", "init: --------AppLovinSdk-$it")
        }
    }
}
