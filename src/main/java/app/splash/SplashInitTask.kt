/*
 * Initialises Umeng analytics with automatic page collection, then observes the app's status
 * LiveData for the activity's lifetime. Each value goes through ObserverAdapter to SplashCallbacks
 * variant 2, which starts the VIP check and ad set-up once the status is 1.
 */
package app.splash

import com.rallevex.lovedays.App
import com.rallevex.lovedays.ui.activity.splash.SplashActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.binding.ObserverAdapter

class SplashInitTask(private val activity: SplashActivity) {
    fun run() {
        val splash = activity
        UMConfigure.init(splash, null, "huawei", 1, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        val app = splash.application as App
        val statusData = app.statusLiveData
        val onStatus = SplashCallbacks(splash, 2)
        statusData.observe(splash, ObserverAdapter(20, onStatus))
    }
}
