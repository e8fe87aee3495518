/*
 * Runs one of three splash-screen steps, chosen by variant. Variant 0 shows the launch ad, variant
 * 1 sends the user to the home screen, and any other variant records consent, initialises Umeng
 * analytics and continues start-up through SplashInitTask. Variants 1 and 2 are installed by
 * SplashCallbacks as the privacy dialog's disagree and agree handlers. SplashCallbacks variant 2
 * passes variant 0 to AdInitializer as its callback.
 */
package app.splash

import android.content.Intent
import android.util.Log
import ads.flow.AdManager
import ads.flow.AdResultCallback
import ads.flow.AdShowResult as SplashAdResult
import ads.flow.SplashShowCoroutine
import com.rallevex.lovedays.App
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.ui.activity.splash.SplashActivity
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.DebugFlags
import logging.Logger

class SplashAdLoader(private val activity: SplashActivity, private val variant: Int) : ()->Unit {

    override fun invoke() {
        val splash = activity
        when (variant) {
            0 -> {
                Log.d("splash", "loadAds ${AdManager.provider != null}")
                // Platform 1 goes through the provider checks below and ends in SplashCallbacks
                // variant 0; other platforms use AdManager.showInterstitial and end in
                // SplashCallbacks variant 1.
                if (QuanoLix.platform == 1) {
                    val app = splash.application as App
                    val splashInterval = app.adConfig.launchInterstitialInterval
                    val onResult = SplashCallbacks(splash, 0)
                    val selected = AdManager.provider
                    val logMessage = "showSplash: provider == $selected"
                    if (DebugFlags.logEnabled) Logger.loadLogger(logMessage)
                    val resultCallback = AdResultCallback(1, onResult)
                    // The flag is set before any of the branches below, so a call made while it is
                    // already set does nothing and delivers no result.
                    if (!AdManager.interstitialShowing) {
                        AdManager.interstitialShowing = true
                        // The checks run in this order: an interval of 0 means disabled, then no
                        // provider, then the silent period, and only then is the ad shown.
                        if (splashInterval == 0) {
                            resultCallback.invoke(SplashAdResult.Disabled)
                        } else if (selected == null) {
                            resultCallback.invoke(SplashAdResult.NotProvider)
                        } else {
                            // -1 means the time has not been read yet, so it is loaded once from
                            // prefs; a missing value defaults to 0 and so never silences the ad.
                            if (AdManager.lastLoadTime == -1L) {
                                AdManager.lastLoadTime = AdManager.prefs.getLong(AdManager.silentSplashKey, 0L)
                            }
                            // The window is converted to milliseconds; for example, silentMinutes
                            // 5 gives 300000, so no ad is shown until five minutes after
                            // lastLoadTime.
                            if (System.currentTimeMillis() < AdManager.lastLoadTime + AdManager.silentMinutes * 60 * 1000) {
                                resultCallback.invoke(SplashAdResult.SplashSilent)
                            } else {
                                (AdManager.coroutineScope.value as CoroutineScope).launch {
                                    // 5000 is the time-out in milliseconds, the same value passed
                                    // as timeOut in the other platform branch.
                                    SplashShowCoroutine(null, splash, selected, 5000, "launch", splashInterval, resultCallback as (SplashAdResult) -> Unit, null, true).invoke(this)
                                }
                            }
                        }
                    }
                } else {
                    val app = splash.application as App
                    val splashInterval2 = app.adConfig.launchInterstitialInterval
                    val onResult = SplashCallbacks(splash, 1)
                    AdManager.showInterstitial(
                        /* activity = */ splash,
                        /* type = */ "launch",
                        /* intervalTimeSecond = */ splashInterval2,
                        /* timeOut = */ 5000,
                        /* callback = */ onResult, 1008
                    )
                }
            }
            1 -> {
                // Leave the app by returning to the home screen.
                val intent = Intent("android.intent.action.MAIN").apply {
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addCategory("android.intent.category.HOME")
                }
                activity.startActivity(intent)
            }
            else -> {
                // Mode 0 is MODE_PRIVATE; this branch runs as the agree handler, so the splash
                // flag records that consent was given.
                val editor = activity.getSharedPreferences("lovedays", 0).edit()
                editor.putBoolean("splash", true)
                editor.apply()
                UMConfigure.setLogEnabled(false)
                // UMConfigure.init runs here and again inside SplashInitTask.run.
                UMConfigure.init(splash, null, "huawei", 1, "")
                // With consent given the splash goes on: VIP check, ad set-up, launch ad, main.
                SplashInitTask(splash).run()
            }
        }
    }
}
