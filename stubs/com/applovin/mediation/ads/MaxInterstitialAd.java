package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's interstitial (not served by any registry here): loads fail through
 * onAdLoadFailed, shows through onAdDisplayFailed.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.failLoad(adUnitId, listener);
    }

    public void showAd() {
        StandIn.failShow(listener);
    }

    public void showAd(Activity activity) {
        StandIn.failShow(listener);
    }
}
