package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (not served by any registry here): only the
 * failure callback, the one a stand-in load reaches.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
