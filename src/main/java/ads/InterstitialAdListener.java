/*
 * Follows one interstitial show for its InterstitialAdShower owner. Showing marks the owner's
 * state ShowSucceed. A hide, or a display failure routed through onAdHidden, clears the owner's
 * activity and runs its close callback once. The displayFailed flag lets the failure path reuse
 * onAdHidden without recording success. Load callbacks only check their arguments.
 */
package ads;

import ads.flow.AdShowResult;
import ads.flow.InterstitialController;
import ads.flow.OnCloseCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.functions.Function1;

import logging.DebugFlags;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener implements MaxAdListener {

    public InterstitialAdListener(InterstitialAdShower owner) {
        this.owner = owner;
    }

    public final InterstitialAdShower owner;

    /**
     * True only for the span of the nested onAdHidden call made by onAdDisplayFailed.
     */
    private boolean displayFailed;

    @Override
    public final void onAdClicked(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        Function1 logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinInterstitialAd: InterstitialAd failed to show");
        }

        this.displayFailed = true;
        // The finally block resets the flag even when the close callback throws, so a later real
        // hide still records success.
        try {
            this.onAdHidden(ad);
        } finally {
            this.displayFailed = false;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Function1 logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinInterstitialAd: InterstitialAd showed");
        }

        // state is set to ShowSucceed both here and in onAdHidden, unless the display failed.
        this.owner.state = AdShowResult.ShowSucceed;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        if (!this.displayFailed) {
            this.owner.state = AdShowResult.ShowSucceed;
        }
        Logger logger = Logger.showLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinInterstitialAd: InterstitialAd was dismissed");
        }

        InterstitialController controller = this.owner;
        // The activity is cleared before the callback, so the owner holds no activity once the ad
        // is gone.
        controller.activity = null;
        OnCloseCallback closeListener = controller.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }

        // Nulled after the call, so a second hide or failure for the same show does not invoke the
        // callback again.
        controller.closeListener = null;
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
