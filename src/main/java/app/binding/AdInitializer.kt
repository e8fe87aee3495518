/*
 * Records when the app was first opened, and once a configured number of days has passed, sets up
 * AdManager with the application, its "AD_CONFIG" preferences, the current platform and an ad
 * provider. The provider comes from a per-platform cache in the config, or is built by reflection
 * from the class name and the metadata stored for that platform. A null provider is stored when
 * config, class name or metadata is missing or construction fails. onDone is invoked in both
 * branches after this work.
 */
package app.binding

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import ads.flow.AdManager
import logging.DebugFlags
import app.ad.AdProviderConfig
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import com.rallevex.lovedays.App

class AdInitializer(
    private val app: App,
    private val context: android.content.Context,
    private val onDone: (() -> Unit)?
) {

    fun run() {
        val rw = app.getSharedPreferences("lovedays", 0)
        val now = System.currentTimeMillis()
        // The current time is the default, so a result equal to now means the key was absent and
        // this time is saved as the first open.
        val firstOpenTime = rw.getLong("first_open_time-1", now)
        if (firstOpenTime == now) {
            rw.edit {
                putLong("first_open_time-1", now)
            }
        }

        // Ads stay off for new users until the configured number of days has passed.
        if (now >= firstOpenTime + app.quanoLix.adSilentForNewUserInDays * 24 * 60 * 60 * 1000L) {
            // With adSilentForNewUserInDays = 3 the threshold is 3 × 86,400,000 = 259,200,000 ms
            // after first open, and with 0 this branch runs from the first launch.
            val platform = app.quanoLix.platform(context)
            val application = context.applicationContext as Application
            DebugFlags.application = application
            AdManager.prefs = application.getSharedPreferences("AD_CONFIG", 0)
            AdManager.platform = platform
            val config: AdProviderConfig? = AdManager.config
            var provider: AdProvider? = null
            if (config != null) {
                val debug = AdManager.debug
                // The cache is checked first, so a provider is built at most once per platform
                // while construction succeeds.
                provider = config.cache[platform] as AdProvider?
                if (provider == null) {
                    val className = config.providers[platform]
                    if (className != null) {
                        // The "debug" or "release" entry is picked by AdManager.debug, and a
                        // missing entry leaves provider null.
                        val metaData = config.configs?.get(platform)?.get(if (debug) "debug" else "release")
                        if (metaData != null) {
                            @Suppress("UNCHECKED_CAST")
                            val values = metaData as Map<String, Any?>
                            // Create the platform's provider by reflection and cache it.
                            val result = runCatching {
                                // Missing or non-string values become empty strings rather than
                                // failing.
                                val appName = values["appName"] as? String ?: ""
                                val appId = values["appId"] as? String ?: ""
                                val splashId = values["splashId"] as? String ?: ""
                                val interstitialId = values["interstitialId"] as? String ?: ""
                                val bannerId = values["bannerId"] as? String ?: ""
                                val rewardId = values["rewardId"] as? String ?: ""
                                @Suppress("UNCHECKED_CAST")
                                val nativeIds = values["nativeIds"] as? Map<String, String> ?: emptyMap()
                                val data = ConfigMetaData(appName, appId, splashId, interstitialId, bannerId, rewardId, nativeIds)
                                // The class must have a public constructor taking (Context,
                                // ConfigMetaData) and must be an AdProvider.
                                Class.forName(className)
                                    .getConstructor(Context::class.java, ConfigMetaData::class.java)
                                    .newInstance(DebugFlags.requireApplication(), data) as AdProvider
                            }
                            // Any failure is only printed, and getOrNull then yields null, so
                            // nothing is cached.
                            result.exceptionOrNull()?.printStackTrace()
                            provider = result.getOrNull()
                            if (provider != null) {
                                config.cache[platform] = provider
                            }
                        }
                    }
                }
            }
            // A null provider is stored as well, replacing any earlier one.
            AdManager.provider = provider
            AdManager.splashAd = null
            AdManager.interstitialAd = null
            AdManager.bannerAd = null
            AdManager.rewardAd = null
        }
        onDone?.invoke()
    }
}
