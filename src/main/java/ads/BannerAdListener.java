/*
 * Handles MAX banner view events for one ApplovinBannerAd. Most callbacks only check that their
 * arguments are non-null. A load failure is only logged, never passed on. A successful load stops
 * the view's auto-refresh and makes it visible.
 */
package ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.rallevex.ad.impl.applovin.ApplovinBannerAd;

import kotlin.jvm.functions.Function1;

import logging.DebugFlags;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements MaxAdViewAdListener {

    public BannerAdListener(ApplovinBannerAd ad) {
        this.ad = ad;
    }

    public final ApplovinBannerAd ad;

    @Override
    public final void onAdClicked(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAdCollapsed(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd p0, MaxError p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
    }

    @Override
    public final void onAdDisplayed(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAdExpanded(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdLoadFailed(String p0, MaxError p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "error");
        // The message joins the error text, code, waterfall and failure info; it is built even
        // when logging is disabled.
        String msg = "ApplovinBannerAd: banner FailedToLoad " + p1.getMessage() + ' ' + p1.getCode() + ", " + p1.getWaterfall() + ' ' + p1.getAdLoadFailureInfo();
        Intrinsics.checkNotNullParameter(msg, "msg");
        Function1 logger = Logger.loadLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke(msg);
        }

    }

    @Override
    public final void onAdLoaded(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApplovinBannerAd ad = this.ad;
        // adView may be null; each use is checked, so a load with no view only logs.
        MaxAdView adView = ad.adView;
        if (adView != null) {
            // Stopping auto-refresh keeps the view on the ad that just loaded instead of fetching
            // replacements on a timer.
            adView.stopAutoRefresh();
        }

        // The same field is read again as a plain View to set visibility, since MaxAdView is a
        // View.
        View view = ad.adView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        Function1 logger = Logger.loadLogger;
        if (DebugFlags.logEnabled) {
            logger.invoke("ApplovinBannerAd: banner load success");
        }

    }
}
