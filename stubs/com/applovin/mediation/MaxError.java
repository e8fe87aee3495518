package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's error (not served by any registry here).
 */
public interface MaxError {
    int getCode();

    String getMessage();

    MaxAdWaterfallInfo getWaterfall();

    String getAdLoadFailureInfo();
}
