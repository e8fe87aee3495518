/*
 * Tracks the splash request made by CsjAdProvider: every render or load outcome clears
 * splashRequested, and a successful render stores the ad as the provider's splashAd. Failures are
 * passed to the callback as a LoadAdError. A load failure with code 20001 also records the current
 * time in AdManager and persists it in its shared preferences.
 */
package ads2;

import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevex.ad.impl.csj.CsjAdProvider;

import ads.flow.AdManager;
import ads.flow.LoadAdError;
import kotlin.jvm.functions.Function1;
import logging.DebugFlags;
import logging.Logger;

public final class CsjSplashListener implements TTAdNative.CSJSplashAdListener {
    public final CsjAdProvider provider;
    public final Function1<LoadAdError, ?> callback;

    public CsjSplashListener(
            CsjAdProvider adProvider, Function1<LoadAdError, ?> callback) {
        provider = adProvider;
        this.callback = callback;
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke("CsjAdProvider: onAdLoad splash render success");
        }
        // The flag is cleared before the null check, so a null ad still ends the pending request
        // but leaves splashAd unchanged and never calls the callback.
        provider.splashRequested = false;
        if (ad == null) {
            if (DebugFlags.logEnabled) {
                infoLog.invoke("CsjAdProvider: onAdLoad but null");
            }
            return;
        }
        provider.splashAd = new CsjSplashAd(ad);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // A null error prints as "null null" in the log, while the LoadAdError below uses code 0
        // and an empty message instead.
        String msg =
                "CsjAdProvider: onAdLoad splash render fail "
                        + (error != null ? error.getCode() : null)
                        + ' '
                        + (error != null ? error.getMsg() : null);
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke(msg);
        }
        // A render failure reports through the same callback as a load failure, and a successful
        // render never invokes it.
        provider.splashRequested = false;
        String errorMsg = error != null ? error.getMsg() : null;
        callback.invoke(
                new LoadAdError(error != null ? error.getCode() : 0, errorMsg == null ? "" : errorMsg));
    }

    /**
     * Loading alone stores nothing; the ad is kept only after onSplashRenderSuccess.
     */
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {}

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        String msg =
                "CsjAdProvider: onAdLoad splash load fail "
                        + (error != null ? error.getCode() : null)
                        + ' '
                        + (error != null ? error.getMsg() : null);
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke(msg);
        }
        provider.splashRequested = false;
        String errorMsg = error != null ? error.getMsg() : null;
        callback.invoke(
                new LoadAdError(error != null ? error.getCode() : 0, errorMsg == null ? "" : errorMsg));
        // Only this code triggers the timestamp; other codes and a null error just report through
        // the callback, which always runs before the preference write.
        if (error != null && 20001 == error.getCode()) {
            error.getCode();
            error.getMsg();
            // Remember when the splash request was rejected
            AdManager.lastLoadTime = System.currentTimeMillis();
            // apply writes the preference in the background, while lastLoadTime is already updated
            // in memory.
            SharedPreferences sp = AdManager.prefs;
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(AdManager.silentSplashKey, AdManager.lastLoadTime);
            editor.apply();
        }
    }
}
