/*
 * Ends an app-open ad show. A display failure logs the error message and then runs the hide path,
 * so both outcomes detach the listener from the owner's ad and call the close callback. Click,
 * display and load events only check their arguments.
 */
package ads;

import ads.flow.OnCloseCallback;
import ads.flow.WindowInsetsCloseListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.functions.Function1;

import logging.DebugFlags;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListener implements MaxAdListener {
    public SplashAdListener(AppOpenAdShower owner, WindowInsetsCloseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final AppOpenAdShower owner;
    /**
     * Typed as OnCloseCallback but filled from a WindowInsetsCloseListener; it is called without a
     * null check.
     */
    public final OnCloseCallback callback;

    @Override
    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd p0, MaxError adError) {
        Intrinsics.checkNotNullParameter(p0, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        String msg = "ApplovinSplashAd: onAdFailedToShowFullScreenContent: " + adError.getMessage();
        Intrinsics.checkNotNullParameter(msg, "msg");
        Function1 logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
        logger.invoke(msg);
        }

        // Going through onAdHidden means the close callback fires even when nothing was shown.
        this.onAdHidden(p0);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        Function1 logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinSplashAd: onAdDismissedFullScreenContent.");
        }

        // The listener is detached before the callback, so later events from this ad no longer
        // reach this object, and the owner's ad records a null listener.
        this.owner.ad.setListener((MaxAdListener)null);
        this.callback.onClose();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError adError) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
