package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's banner listener (not served by any registry here).
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
