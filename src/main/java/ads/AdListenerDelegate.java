/*
 * Adapts AppLovin MAX load and display callbacks for one of two full-screen ads, chosen by kind. A
 * load failure becomes a LoadAdError passed to the callback, followed by a debug log with the
 * failure info and waterfall. A successful load wraps the provider's current interstitial or
 * app-open ad in a new shower and stores it on the provider. Display failures and hides go to the
 * optional listener. Clicks and displays only check that the ad is non-null.
 */
package ads;

import ads.flow.LoadAdError;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.rallevex.ad.impl.applovin.ApplovinAdProvider;

import kotlin.jvm.functions.Function1;

import logging.DebugFlags;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AdListenerDelegate implements MaxAdListener {
    // 0 handles the interstitial ad, any other value the splash ad
    public final int kind;
    /**
     * Supplies the ad objects read in onAdLoaded and receives the new shower, in interstitialAd or
     * splashAd depending on kind.
     */
    public final ApplovinAdProvider provider;
    /**
     * May be null; then display failures and hides stop after the argument checks and reach no
     * one.
     */
    public final MaxAdListener listener;
    /**
     * Invoked with a LoadAdError on every load failure without a null check, so it must be set
     * whenever onAdLoadFailed can run.
     */
    public final Function1 callback;

    public AdListenerDelegate(ApplovinAdProvider provider, MaxAdListener listener, Function1 callback, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // Both branches behave the same: a null ad throws from the Kotlin parameter check and
        // nothing else happens.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(ad, "p0");
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MaxAdListener listener = this.listener;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "p0");
                Intrinsics.checkNotNullParameter(error, "p1");
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ad, "p0");
                Intrinsics.checkNotNullParameter(error, "p1");
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(ad, "p0");
                return;
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        MaxAdListener listener = this.listener;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "p0");
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ad, "p0");
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError fail) {
        Logger logger = Logger.loadLogger;
        Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adUnitId, "p0");
                Intrinsics.checkNotNullParameter(fail, "adError");
                // The error reaches the callback before any logging, so it is reported even when
                // logging is off; a null message throws on the next line before the callback runs.
                int code = fail.getCode();
                String message = fail.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                callback.invoke(new LoadAdError(code, message));
                // The log adds the load-failure info and waterfall, which LoadAdError does not
                // carry; the string is built even when logging is disabled.
                String msg = "fail to load applovin interstitial: " + fail.getAdLoadFailureInfo() + ", water fall: " + fail.getWaterfall();
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (DebugFlags.logEnabled) {
                    logger.invoke(msg);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(fail, "adError");
                int code = fail.getCode();
                String message = fail.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                callback.invoke(new LoadAdError(code, message));
                // Same flow as the interstitial branch, differing only in the log text and the
                // name used in the null check.
                String msg = "fail to load applovin splash: " + fail.getAdLoadFailureInfo() + ", waterfall: " + fail.getWaterfall();
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (DebugFlags.logEnabled) {
                    logger.invoke(msg);
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        ApplovinAdProvider provider = this.provider;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(ad, "p0");
                // provider.interstitialAd2 must be set before the load completes, otherwise
                // checkNotNull throws. A new shower replaces any earlier one.
                InterstitialAd interstitialAd = provider.getInterstitialAd2();
                Intrinsics.checkNotNull(interstitialAd);
                provider.interstitialAd = new InterstitialAdShower(interstitialAd);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Only the splash branch logs success; the interstitial branch stores its shower
                // without logging.
                Logger logger = Logger.loadLogger;
                if (DebugFlags.logEnabled) {
                    logger.invoke("success to load applovin splash");
                }
                // provider.appOpenAd must be non-null here, and the new shower replaces any earlier
                // one.
                SplashAppOpenAd splashAd = provider.getAppOpenAd();
                Intrinsics.checkNotNull(splashAd);
                provider.splashAd = new AppOpenAdShower(splashAd);
                return;
            }
        }
    }
}
