/*
 * Routes the splash screen's callbacks by variant. Variants 0 and 1 resume navigation after a
 * launch-ad result, and 2 reacts to the app status by skipping ads for VIP users or initialising
 * the ad SDK. Variant 3 seeds data and shows the privacy step, 4 and 5 open the agreement and
 * policy pages, and any other variant wires a PolicyDialogBuilder's four handlers. The argument is
 * read only by 4, 5 and the last variant.
 */
package app.splash

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import com.rallevex.lovedays.App
import com.rallevex.lovedays.ui.activity.PolicyActivity
import com.rallevex.lovedays.ui.activity.splash.SplashActivity
import app.binding.AdInitializer
import listener.PrivacyListener as PolicyDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashCallbacks(private val activity: SplashActivity, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                // Launching on Main in lifecycleScope keeps navigation on the UI thread and
                // cancels it if the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (SplashNavigateAction(activity, null) as suspend CoroutineScope.() -> Unit)()
                }
            }
            1 -> {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (SplashProceedAction(activity, null) as suspend CoroutineScope.() -> Unit)()
                }
            }
            2 -> {
                // Vip users skip the ad, everyone else gets the ad SDK initialised first.
                val splash = activity as SplashActivity
                val app = splash.getApplication() as App
                // Any status other than 1 is ignored, so this observer does nothing until the
                // status becomes 1.
                if (app.status == 1) {
                    if (BillingManager.isVip()) {
                        SplashActivity.navigateToMain(splash)
                    } else {
                        val app2 = splash.getApplication() as App
                        val ctx = splash.getApplicationContext()
                        val callback = SplashAdLoader(splash, 0)
                        val scope = app2.appScope
                        // AdInitializer runs on Default in the app-wide scope, so it is not tied
                        // to the activity's lifecycle; it is given SplashAdLoader variant 0 as its
                        // callback.
                        scope.launch(Dispatchers.Default) {
                            AdInitializer(app2, ctx, callback).run()
                        }
                    }
                }
            }
            3 -> {
                val splash = activity as SplashActivity
                val app = splash.getApplication() as App
                if (app.status == 1) {
                    val ctx = splash
                    // Seeding runs in the background while the layout is set on the calling
                    // thread, and the privacy step waits through launchWhenResumed until the
                    // activity is resumed.
                    ctx.lifecycleScope.launch(Dispatchers.Default) {
                        (SplashSeedDataAction(splash, null) as suspend CoroutineScope.() -> Unit)()
                    }
                    splash.setContentView(2131558452)
                    ctx.lifecycleScope.launchWhenResumed {
                        (SplashPrivacyAction(splash, null) as suspend CoroutineScope.() -> Unit)()
                    }
                }
            }
            4 -> {
                // The argument must be the page's URL as a String; null or any other type makes
                // the cast throw.
                activity.startActivity(
                    Intent(activity, PolicyActivity::class.java)
                        .putExtra("title", "用户协议")
                        .putExtra("url", arg as String)
                )
            }
            5 -> {
                activity.startActivity(
                    Intent(activity, PolicyActivity::class.java)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", arg as String)
                )
            }
            else -> {
                // Agree leads to SplashAdLoader variant 2, which continues start-up, and disagree
                // leads to variant 1, which leaves for the home screen.
                val result = arg as PolicyDialogBuilder
                result.onUserAgreement = SplashCallbacks(activity, 4)
                result.onPrivacyPolicy = SplashCallbacks(activity, 5)
                result.onDisagree = SplashAdLoader(activity, 1)
                result.onAgree = SplashAdLoader(activity, 2)
            }
        }
    }
}
