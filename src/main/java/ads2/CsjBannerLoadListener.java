/*
 * Adapts the SDK's express-ad load result to a single Consumer. A failed load delivers null, and a
 * successful one wraps the first returned ad in a CsjBannerAd, so the consumer gets at most one
 * banner per request.
 */
package ads2;

import androidx.core.util.Consumer;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rallevex.ad.impl.csj.CsjBannerAd;

import java.util.Collection;
import java.util.List;

import ads.flow.BannerLoader2;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import logging.DebugFlags;
import logging.Logger;

public final class CsjBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Consumer<BannerLoader2> callback;

    public CsjBannerLoadListener(Consumer<BannerLoader2> callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String message) {
        // The consumer gets null before the failure is logged, so it is called even when logging
        // is off.
        callback.accept(null);
        String msg = "CsjAdProvider: banner加载失败 " + code + " " + message;
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke(msg);
        }
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        Collection<TTNativeExpressAd> collection = list;
        // A null or empty list also yields null, and ads after the first are dropped; for example,
        // a list of three gives a banner for element 0 only.
        CsjBannerAd bannerAd =
                collection == null || collection.isEmpty() ? null : new CsjBannerAd(CollectionsKt.first(list));
        callback.accept(bannerAd);
    }
}
