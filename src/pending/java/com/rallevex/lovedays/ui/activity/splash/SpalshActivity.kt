/*
 * Launch screen that takes one of two paths, chosen by a boolean "splash" entry in the "lovedays"
 * shared preferences. When the entry is true, the bound layout is hidden and AdManager.showSplash
 * runs with a SplashAdCallback. Otherwise setupObservers attaches handlers to the view model's
 * adLoaded and adFailed streams and may show a privacy dialog. The companion functions take the
 * activity as a parameter, so code that holds only an activity reference can reach the private
 * view model, set up the observers or move on to MainActivity.
 */
package com.rallevex.lovedays.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.ads.AdManager
import app.core.main.data.user.UserRepository
import app.core.main.databinding.ActivitySplashBinding
import app.core.main.ui.activity.splash.AdFailedHandler
import app.core.main.ui.activity.splash.AdLoadedHandler
import app.core.main.ui.activity.splash.PrivacyDialogConfigurator
import app.core.main.ui.activity.splash.SplashAdCallback
import app.core.main.ui.activity.splash.SplashViewModel
import app.core.main.ui.activity.splash.SplashViewModelImpl
import app.core.main.ui.dialog.PrivacyDialog
import app.core.main.ui.dialog.PrivacyDialogConfig
import app.core.main.util.LiveDataObserver
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.rallevex.lovedays.ui.activity.MainActivity
import com.umeng.analytics.MobclickAgent
import d.f.b.a.e.a.yn
import kotlinx.coroutines.launch

class SpalshActivity: AppCompatActivity() {

    /**
     * Created lazily on first access; the factory ignores modelClass and always returns a
     * SplashViewModelImpl over the user DAO, which is why the cast is unchecked.
     */
    private val viewModel: SplashViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashViewModelImpl(UserRepository.getInstance(AppDatabase.getInstance(applicationContext).userDao())) as T
        }
    }
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Observers and the privacy dialog are set up only in the else branch, so on the ad path
        // this activity never observes adLoaded or adFailed.
        if (getSharedPreferences("lovedays", MODE_PRIVATE).getBoolean("splash", false)) {
            // Makes the bound layout invisible while the splash ad path runs.
            binding.root.alpha = 0f
            AdManager.showSplash(
                this,
                "launch",
                (application as App).adIds.launch,
                1500,
                SplashAdCallback(this)
            )
        } else {
            lifecycleScope.launch {
                setupObservers(this@SpalshActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Umeng analytics expects each onPause to be paired with the onResume below.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    companion object {

        /**
         * Exposes the private lazy viewModel, and creates it if this is the first access.
         */
        fun obtainViewModel(activity: SpalshActivity) = activity.viewModel

        fun setupObservers(activity: SpalshActivity) {
            val vm = obtainViewModel(activity)
            with(activity) {
                vm.adLoaded.observe(this, LiveDataObserver(AdLoadedHandler(activity)))
                vm.adFailed.observe(this, LiveDataObserver(AdFailedHandler(activity)))
                // The dialog is skipped only when yn.c returns exactly "googleplay"; any other
                // value shows it.
                if (yn.c(activity) != "googleplay") {
                    PrivacyDialog().apply {
                        config = PrivacyDialogConfig().also {
                            // The configurator is invoked as a function on the new config, so the
                            // config is filled in before show() is called.
                            PrivacyDialogConfigurator(activity)(it)
                        }
                    }.show(supportFragmentManager, "")
                }
            }
        }

        fun navigateToMain(activity: SpalshActivity) {
            // finish() takes the splash off the back stack, and overridePendingTransition comes
            // right after it so the fade animations replace the default transition.
            Intent().apply {
                setClass(activity, MainActivity::class.java)
                activity.startActivity(this)
                activity.finish()
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
