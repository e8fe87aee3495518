package com.rallevex.ad

/**
 * One ad platform's settings from the remote config (the "debug" or "release" entry): app id and
 * name, and the unit ids of each ad kind. Passed to the provider's constructor.
 */
data class ConfigMetaData(
    val appName: String,
    val appId: String,
    val splashId: String,
    val interstitialId: String,
    val bannerId: String,
    val rewardId: String,
    val nativeIds: Map<String, String>
)
