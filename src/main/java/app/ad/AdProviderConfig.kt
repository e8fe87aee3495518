/*
 * Maps integer provider keys to implementation class names and turns each provider's ad settings
 * into release and debug variants. buildConfigs either keeps an existing release/debug pair or
 * wraps the given map as release and derives a debug map, then replaces configs in one step.
 */
package app.ad

class AdProviderConfig {
    /**
     * Keys 0 and 2 have no class name, so lookups return null for them just as for absent keys.
     */
    val providers = hashMapOf<Int, String?>(
        0 to null,
        1 to "com.rallevex.ad.impl.admob.AdmobAdProvider",
        2 to null,
        3 to "com.rallevex.ad.impl.csj.CsjAdProvider",
        4 to "com.rallevex.ad.impl.pangle.PangleAdProvider",
        5 to "com.rallevex.ad.impl.applovin.ApplovinAdProvider"
    )
        get() = field

    val cache = hashMapOf<Int, Any?>()

    lateinit var configs: LinkedHashMap<Int, Map<String, Any?>>

    fun buildConfigs(configs: Map<Int, Map<String, Any?>>) {
        // Filled aside and assigned last, so an exception midway leaves configs as it was; entry
        // order follows the input.
        val newConfigs = linkedMapOf<Int, Map<String, Any?>>()
        configs.entries.forEach { e ->
            val defaultConfig = e.value
            when {
                // Only the release and debug entries of such an input survive; any other keys are
                // dropped.
                defaultConfig.containsKey("release") -> {
                    val map = linkedMapOf<String, Any?>(
                        Pair("release", defaultConfig["release"]),
                        Pair("debug", defaultConfig["debug"]),
                    )
                    // Debug falls back to release, so {release=R} becomes {release=R, debug=R}; if
                    // release is also null, debug stays null.
                    if (map["debug"] == null) {
                        val c = map["release"]
                        if (c != null) map["debug"] = c
                    }
                    newConfigs[e.key] = map
                }
                else -> {
                    // The given values become the release config; debug gets per-provider test ids
                    val defaultConfigDebug = when (e.key) {
                        // Each key keeps its name but gets a fixed value, and unlisted keys get an
                        // empty string; nativeIds must be a Map<String, String> or the cast
                        // throws.
                        1 -> e.value.map {
                            it.key to when (it.key) {
                                "rewardId" -> "ca-app-pub-3940256099942544/5224354917"
                                "splashId" -> "ca-app-pub-3940256099942544/9257395921"
                                "interstitialId" -> "ca-app-pub-3940256099942544/1033173712"
                                "bannerId" -> "ca-app-pub-3940256099942544/6300978111"
                                "nativeIds" -> (it.value as Map<String, String>).map { native -> native.key to "ca-app-pub-3940256099942544/2247696110" }.toMap()
                                else -> ""
                            }
                        }.toMap()
                        // appName alone keeps its release value, or an empty string if that is
                        // null.
                        3 -> e.value.map {
                            it.key to when (it.key) {
                                "splashId" -> "CSJ_SPLASH_ID"
                                "bannerId" -> "CSJ_BANNER_ID"
                                "appId" -> "CSJ_APP_ID"
                                "appName" -> e.value["appName"] ?: ""
                                "interstitialId" -> "CSJ_INTERSTITIAL_ID"
                                else -> ""
                            }
                        }.toMap()
                        4 -> e.value.map {
                            it.key to when (it.key) {
                                "rewardId" -> "PANGLE_REWARD_ID"
                                "splashId" -> "PANGLE_SPLASH_ID"
                                "interstitialId" -> "PANGLE_INTERSTITIAL_ID"
                                "bannerId" -> "PANGLE_BANNER_ID"
                                "appId" -> "PANGLE_APP_ID"
                                else -> ""
                            }
                        }.toMap()
                        else -> e.value
                    }
                    // For provider keys other than 1, 3 and 4, debug is the release map itself.
                    val newDefaultConfig = linkedMapOf<String, Any?>(
                        Pair("release", e.value),
                        Pair("debug", defaultConfigDebug),
                    )
                    newConfigs[e.key] = newDefaultConfig
                }
            }
        }
        this.configs = newConfigs
    }
}
