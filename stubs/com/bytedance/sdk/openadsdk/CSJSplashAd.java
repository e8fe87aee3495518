package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for CSJ's splash ad (not served by any registry here); the stand-in never makes one.
 */
public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
