/*
 * Reacts to a splash ad's callbacks. Show and click are only logged, and only when
 * DebugFlags.logEnabled is set. A close tears the ad screen down: it detaches this listener from
 * the ad, finishes the hosting OpenAdActivity, then calls the optional close callback so the app
 * flow can continue.
 */
package app.ad2;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.rallevex.ad.impl.ui.OpenAdActivity;

import ads.flow.OnCloseCallback;
import logging.DebugFlags;
import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenAdSplashListener implements CSJSplashAd.SplashAdListener {
  public final CSJSplashAd ad;

  public final OpenAdActivity activity;

  public final OnCloseCallback callback;

  public OpenAdSplashListener(CSJSplashAd ad, OpenAdActivity activity, OnCloseCallback callback) {
    this.ad = ad;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onSplashAdShow(CSJSplashAd csjSplashAd) {
    Function1<Object, Unit> log = Logger.info;
    if(DebugFlags.logEnabled) {
      log.invoke("SplashAd: onAdShow");
    }
    return;
  }

  @Override
  public void onSplashAdClick(CSJSplashAd csjSplashAd) {
    Function1<Object, Unit> log = Logger.info;
    if(DebugFlags.logEnabled) {
      log.invoke("SplashAd: onAdClicked");
    }

    return;
  }

  @Override
  public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
    Function1<Object, Unit> log = Logger.info;
    if(DebugFlags.logEnabled) {
      log.invoke("SplashAd: onAdSkip");
    }

    final OpenAdActivity activity = this.activity;
    final CSJSplashAd ad = this.ad;
    final OnCloseCallback callback = this.callback;

    // Clearing the listener stops the ad from sending more events to this object once the screen
    // is gone; a null ad skips this step.
    if(ad != null) {
      ad.setSplashAdListener(null);
    }

    // activity is not null-checked, so it must be supplied. Finishing comes before
    // callback.onClose, so the callback runs while the screen is already closing.
    activity.finish();

    if(callback != null) {
      callback.onClose();
    }

    return;
  }
}
