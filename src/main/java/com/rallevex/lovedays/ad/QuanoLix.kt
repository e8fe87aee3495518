package com.rallevex.lovedays.ad

import android.content.Context
import app.drarinex.annotation.ResourceKey
import app.quanolix.QuanoLixHolder

/**
 * The app's remote parameters: ad platform, ad silence for new users, interstitial intervals
 * (every n-th time; 0 = never), VIP discount and default item, feedback endpoint and the share
 * comment prompt interval. Each field is bound by its [ResourceKey] from the parameter JSON
 * (QuanoLixDecoder) and kept in prefs "adsParameter" ([QuanoLixHolder]).
 */
class QuanoLix : QuanoLixHolder() {
    companion object {
        /** The ad platform (1 AdMob, 3 CSJ, 4 Pangle, 5 AppLovin); one for the whole app. */
        @field:ResourceKey(key = "platform")
        @JvmField
        var platform: Int = 1
    }

    /** The platform whose ad provider is created. */
    fun platform(context: Context): Int = platform

    @field:ResourceKey(key = "adSilentForNewUserInDays")
    var adSilentForNewUserInDays: Int = 0

    @field:ResourceKey(key = "enableCsjAd")
    var enableCsjAd: Boolean = false

    @field:ResourceKey(key = "resumeInterstitialInterval")
    var resumeInterstitialInterval: Int = 1

    @field:ResourceKey(key = "launchInterstitialInterval")
    var launchInterstitialInterval: Int = 1

    @field:ResourceKey(key = "addPhotoInterstitialInterval")
    var addPhotoInterstitialInterval: Int = 1

    @field:ResourceKey(key = "saveEventInterstitialInterval")
    var saveEventInterstitialInterval: Int = 1

    @field:ResourceKey(key = "saveNoteInterstitialInterval")
    var saveNoteInterstitialInterval: Int = 1

    @field:ResourceKey(key = "checkInCompleteInterstitialInterval")
    var checkInCompleteInterstitialInterval: Int = 1

    /** Percent of the base price charged; 1..99 shows the base price, 0 shows none. */
    @field:ResourceKey(key = "vipDiscount")
    var vipDiscount: Int = 0

    /** Price text of the item selected first; no match selects the first item. */
    @field:ResourceKey(key = "defaultVipItem")
    var defaultVipItem: String = ""

    @field:ResourceKey(key = "feedbackErrorToggle")
    var feedbackErrorToggle: Boolean = false

    @field:ResourceKey(key = "feedbackUrl")
    var feedbackUrl: String = ""

    @field:ResourceKey(key = "feedbackUrlId")
    var feedbackUrlId: String = ""

    @field:ResourceKey(key = "feedbackUrlKey")
    var feedbackUrlKey: String = ""

    @field:ResourceKey(key = "shareCommentInterval")
    var shareCommentInterval: Int = 1
}
