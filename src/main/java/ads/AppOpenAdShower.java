/*
 * Shows a loaded app-open ad: bindInsets logs the attempt, installs a SplashAdListener tied to
 * this shower and the given close listener, then calls showAd, so the close listener runs once the
 * ad is hidden or fails to display.
 */
package ads;

import ads.flow.InsetsBinder;
import ads.flow.WindowInsetsCloseListener;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.ads.MaxAppOpenAd;

import logging.DebugFlags;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdShower extends InsetsBinder {

    public final MaxAppOpenAd ad;

    public AppOpenAdShower(SplashAppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void bindInsets(FragmentActivity activity, WindowInsetsCloseListener closeListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Logger logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinSplashAd: show ad.");
        }

        this.ad.setListener(new SplashAdListener(this, closeListener));
        this.ad.showAd();
    }
}
