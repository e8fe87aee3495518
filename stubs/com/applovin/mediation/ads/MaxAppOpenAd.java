package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's app-open ad (not served by any registry here): loads fail through
 * onAdLoadFailed, shows through onAdDisplayFailed.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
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
}
