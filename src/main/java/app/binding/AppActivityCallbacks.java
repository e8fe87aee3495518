/*
 * Tracks how many activities are started and, on the first start after none were started, runs
 * foreground work once: it connects billing and refreshes the app when app.state is 1, then may
 * request a resume interstitial. handleStarted and handleStopped share startedCount and
 * firstStart, and firstStart stays true until the count falls back to zero.
 */
package app.binding;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import ads.flow.AdManager;

import billing.BillingManager;

import com.rallevex.lovedays.App;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.vip.VipActivity;

public final class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts minus stops; because the next activity's onStart runs before the previous one's
     * onStop, moving between activities keeps it above zero.
     */
    public int startedCount;
    public final App app;
    public boolean firstStart;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        handleStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handleStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        checkSaveState(activity, bundle);
    }

    public final void checkSaveState(Activity activity, Bundle bundle) {
    }

    public final void handleStarted(Activity activity) {
        this.startedCount++;
        if (!this.firstStart) {
            boolean localCacheEnabled;
            this.firstStart = true;
            App app = this.app;
            if (app.state == 1) {
                localCacheEnabled = true;
            } else {
                localCacheEnabled = false;
            }
            if (localCacheEnabled) {
                BillingManager.INSTANCE.connectBillingClient();
                app.refresh();
            }
            // Example: the splash starts (count 1, block runs, ad skipped for SplashActivity),
            // then the main screen starts (count 2, block skipped), so no ad on launch; after
            // going to the background (count 0) and returning, the main screen requests it unless
            // resumeAdShown is already true.
            if (!(this.app.resumeAdShown || (activity instanceof SplashActivity) || (activity instanceof VipActivity))) {
                if (activity instanceof FragmentActivity) {
                    // Set before the request, and this class never clears it, so this code asks
                    // for the resume ad at most once while the flag stays true.
                    this.app.resumeAdShown = true;
                    AdManager.showInterstitial((FragmentActivity) activity, "resume", this.app.config.getResumeInterstitialInterval(), 0, new QuanoLixHandler(this.app, 1), 1016);
                    return;
                }
                Log.d("Ads", "skip non FragmentActivity " + activity.getClass().getName());
            }
        }
    }

    public final void handleStopped(Activity activity) {
        boolean allStopped = true;
        this.startedCount--;
        if (this.startedCount > 0) {
            allStopped = false;
        }
        // A count of zero or below clears firstStart, so the next start runs the foreground block
        // again.
        if (allStopped) {
            this.firstStart = false;
        }
    }

    public AppActivityCallbacks(App app) {
        this.app = app;
    }
}
