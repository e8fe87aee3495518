package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The CSJ stand-in's loader (not an SDK class): every load fails on the main thread with the
 * SDK's "no ad" code 20001.
 */
final class StandInAdNative implements TTAdNative {
    private static final int NO_AD = 20001;
    private static final String MESSAGE = "No ad (ad SDK stand-in)";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, MESSAGE)));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_AD, MESSAGE));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, MESSAGE));
    }
}
