/*
 * Receives render and interaction callbacks for one express banner ad. Once the SDK has rendered
 * the banner view, it hands that view on to the wrapping CsjBannerAd through its show and ready
 * hooks. Render failures are only logged, and clicks and shows are ignored.
 */
package ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rallevex.ad.impl.csj.CsjBannerAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.DebugFlags;
import logging.Logger;

public final class CsjBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final CsjBannerAd ad;

    public CsjBannerInteractionListener(CsjBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdClicked(View view, int type) {}

    @Override
    public final void onAdShow(View view, int type) {}

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        // The message is logged only when logging is enabled, and nothing else reacts to a failed
        // render, so readyCallback never fires for it.
        String message = "CsjBannerAd: banner渲染失败 " + msg + " " + code;
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke(message);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        if (view != null) {
            // Views without an id get a generated one first, so the view passed to readyCallback
            // never carries View.NO_ID.
            if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
            // The show hook runs before the ready callback, and a null hook is skipped.
            Function0<?> onShowListener = ad.onShowListener;
            if (onShowListener != null) onShowListener.invoke();
            Function1<View, ?> readyCallback = ad.readyCallback;
            if (readyCallback != null) readyCallback.invoke(view);
        }
    }
}
