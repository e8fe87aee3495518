package androidx.navigation.ui;

import ads.flow.AdManager;
import ads.flow.AdShowResult;
import ads.flow.InterstitialController;
import ads.flow.OnCloseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Close callback of an interstitial shown by AdManager.showInterstitial (an R8-merged lambda
 * class): records the close time (and the show time when the ad was shown) for the cool-downs,
 * then reports the ad's show result.
 */
public final class InterstitialCloseCallback implements OnCloseCallback {
    public final boolean preload;
    public final Function1<? super AdShowResult, Unit> callback;
    public final InterstitialController ad;

    public InterstitialCloseCallback(boolean preload, Function1<? super AdShowResult, Unit> callback, InterstitialController ad) {
        this.preload = preload;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onClose() {
        AdManager.lastCloseTime = System.currentTimeMillis();
        if (ad.state == AdShowResult.ShowSucceed) {
            AdManager.lastInterstitialTime = AdManager.lastCloseTime;
        }
        callback.invoke(ad.state);
    }
}
