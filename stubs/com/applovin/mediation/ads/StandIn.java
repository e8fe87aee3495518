package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

/**
 * Shared part of the AppLovin MAX stand-ins (not an SDK class): every load fails with "no fill"
 * (204) and every show with "ad not ready" (-24), reported on the main thread.
 */
final class StandIn {
    private StandIn() {
    }

    /**
     * Unlike the MAX SDK, which requests an ad, this always reports a load failure later on the
     * main thread, and a null listener hears nothing.
     */
    static void failLoad(String adUnitId, MaxAdListener listener) {
        if (listener != null) {
            post(() -> listener.onAdLoadFailed(adUnitId, error(204, "No fill (ad SDK stand-in)")));
        }
    }

    static void failShow(MaxAdListener listener) {
        if (listener != null) {
            post(() -> listener.onAdDisplayFailed(new MaxAd() {
            }, error(-24, "Ad not ready (ad SDK stand-in)")));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public MaxAdWaterfallInfo getWaterfall() {
                return null;
            }

            @Override
            public String getAdLoadFailureInfo() {
                return message;
            }
        };
    }
}
