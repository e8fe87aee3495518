/*
 * Feeds full-screen video events back into the owning CsjFullScreenAd. A show marks its state as
 * ShowSucceed, and a close releases the activity and fires the stored close callback; other events
 * are ignored.
 */
package ads2;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.flow.AdShowResult;
import ads.flow.OnCloseCallback;

public final class CsjFullScreenInteractionListener
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final CsjFullScreenAd ad;

    public CsjFullScreenInteractionListener(CsjFullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdShow() {
        ad.state = AdShowResult.ShowSucceed;
    }

    @Override
    public final void onAdVideoBarClick() {}

    @Override
    public final void onAdClose() {
        ad.activity = null;
        OnCloseCallback closeListener = ad.closeListener;
        if (closeListener != null) closeListener.onClose();
        // Clearing the callback after calling it means a repeated close event does not notify the
        // caller twice.
        ad.closeListener = null;
    }

    @Override
    public final void onVideoComplete() {}

    @Override
    public final void onSkippedVideo() {}
}
