package com.rallevex.ad

import ads.flow.AdManager
import ads.flow.AdShowResult
import ads.flow.LoadAdError
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The providers, made by reflection as AdInitializer does, against the ad SDK stand-ins: the SDK
 * comes up, and every load ends in the provider's failure path without an ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdProviderStandInTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val config = ConfigMetaData("Love Days", "app", "splash", "interstitial", "banner", "reward", emptyMap())

    private fun provider(className: String): AdProvider =
        Class.forName(className)
            .getConstructor(Context::class.java, ConfigMetaData::class.java)
            .newInstance(context, config) as AdProvider

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun csjLoadsFailWithNoAd() {
        AdManager.prefs = context.getSharedPreferences("AD_CONFIG", 0)
        val provider = provider("com.rallevex.ad.impl.csj.CsjAdProvider")
        idle()
        assertTrue(provider.sdkReady)

        val errors = mutableListOf<LoadAdError>()
        val (ad, result) = runBlocking { provider.loadInterstitial(0) { errors += it } }
        val (splash, splashResult) = runBlocking { provider.loadSplash(0) { errors += it } }
        idle()
        assertNull(ad)
        assertNull(splash)
        assertEquals(AdShowResult.LoadFailed, result)
        assertEquals(AdShowResult.LoadFailed, splashResult)
        assertEquals(listOf(20001, 20001), errors.map { it.code })
        assertTrue(AdManager.silentSplashTime > 0)
    }

    @Test
    fun applovinInterstitialFailsThroughItsListener() {
        val provider = provider("com.rallevex.ad.impl.applovin.ApplovinAdProvider")
        provider.sdkReady = true
        val errors = mutableListOf<LoadAdError>()
        val (ad, result) = runBlocking { provider.loadInterstitial(0) { errors += it } }
        idle()
        assertNull(ad)
        assertEquals(AdShowResult.LoadFailed, result)
        assertEquals(listOf(204), errors.map { it.code })
        assertNull(provider.interstitialAd)
    }

    @Test
    fun admobInitialisesAndHasNoBanner() {
        val provider = provider("com.rallevex.ad.impl.admob.AdmobAdProvider")
        idle()
        assertTrue(provider.sdkReady)
        assertNull(runBlocking { provider.loadBanner(0, null) })
    }
}
