/*
 * Full-screen host for a pending splash ad handed over through the static fields of CsjSplashAd.
 * onCreate configures the window, then takes the ad and its close callback. When both a splash
 * view and a callback exist, it shows the view and leaves the rest to OpenAdSplashListener.
 * Otherwise it finishes and reports the close.
 */
package com.rallevex.ad.impl.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ads.flow.OnCloseCallback;

import ads2.CsjSplashAd;

import app.ad2.OpenAdSplashListener;
import app.ad2.SystemUiVisibilityListener;

public final class OpenAdActivity extends AppCompatActivity {
    static {
        DEFAULT_VALUE = 0;
    }

    public static final int DEFAULT_VALUE;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window requests come before super.onCreate and setContentView, because features must be
        // requested before any content is added.
        supportRequestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(4102);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
        super.onCreate(savedInstanceState);
        // Take the pending splash ad and its close callback, clearing both.
        CSJSplashAd ad = CsjSplashAd.splashAd;
        CsjSplashAd.splashAd = null;
        OnCloseCallback closeCallback = CsjSplashAd.closeCallback;
        CsjSplashAd.closeCallback = null;
        View adView = ad != null ? ad.getSplashView() : null;
        // For example, if the ad is present, its splash view is null and a callback is set, then
        // the listener is cleared, the activity finishes and onClose still runs.
        if (adView != null && closeCallback != null) {
            ad.setSplashAdListener(new OpenAdSplashListener(ad, this, closeCallback));
            setContentView(adView);
            return;
        }
        if (ad != null) {
            ad.setSplashAdListener(null);
        }
        finish();
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }

    // Back press is ignored.
    @Override
    public void onBackPressed() {
    }
}
