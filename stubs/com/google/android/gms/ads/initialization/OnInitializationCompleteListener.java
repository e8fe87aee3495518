package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation callback (not served by any registry here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
