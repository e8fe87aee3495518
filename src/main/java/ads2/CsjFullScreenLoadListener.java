/*
 * Reports full-screen video loads for CsjAdProvider. Errors go to the callback as a LoadAdError,
 * while the ad is stored on the provider only once its video is cached, not when the load itself
 * succeeds.
 */
package ads2;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.rallevex.ad.impl.csj.CsjAdProvider;

import ads.flow.LoadAdError;
import kotlin.jvm.functions.Function1;

public final class CsjFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final Function1<LoadAdError, ?> callback;
    public final CsjAdProvider provider;

    public CsjFullScreenLoadListener(CsjAdProvider provider, Function1<LoadAdError, ?> callback) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void onError(int code, String message) {
        // A null SDK message becomes an empty string, so LoadAdError always gets a non-null
        // message; a successful load never calls this callback.
        callback.invoke(new LoadAdError(code, message == null ? "" : message));
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {}

    @Override
    public final void onFullScreenVideoCached() {}

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        provider.interstitialAd = new CsjFullScreenAd(ad);
    }
}
