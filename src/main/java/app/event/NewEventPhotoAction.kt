/*
 * Starts adding a photo background. Either path logs a click under clickEventName plus _bg and
 * shows an interstitial keyed photo, paced by addPhotoInterstitialInterval. The ad's callback
 * continues the flow: NewEventCallback kind 7 launches CameraPermissionTask, and kind 8 launches
 * StoragePermissionTask.
 */
package app.event

import android.app.Application
import com.rallevex.lovedays.App
import com.rallevex.lovedays.event.NewEventActivity
import com.umeng.analytics.MobclickAgent
import ads.flow.AdManager

// Kind 0 takes a photo, any other kind picks one from the album; both show an interstitial first.
class NewEventPhotoAction(
    private val activity: NewEventActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            val name = activity.clickEventName.plus("_bg")
            MobclickAgent.onEventObject(activity, name, mapOf(name to "\u62cd\u7167"))
            val application = activity.application
            // Same key and interval as the album branch; only the follow-up kind differs.
            AdManager.showInterstitial(
                activity, "photo", (application as App).config.addPhotoInterstitialInterval, 0,
                NewEventCallback(activity, 7), 1008
            )
        } else {
            val name = activity.clickEventName.plus("_bg")
            MobclickAgent.onEventObject(activity, name, mapOf(name to "\u9009\u62e9\u56fe\u7247"))
            val application: Application = activity.application
            AdManager.showInterstitial(
                activity, "photo", (application as App).config.addPhotoInterstitialInterval, 0,
                NewEventCallback(activity, 8), 1008
            )
        }
    }
}
