/*
 * Hides the banner's express view when the user picks a dislike option; cancel and show events do
 * nothing.
 */
package ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.rallevex.ad.impl.csj.CsjBannerAd;

public final class CsjDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final CsjBannerAd ad;

    public CsjDislikeListener(CsjBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // When the ad has no express view, the selection has no visible effect.
        View view = ad.ad.getExpressAdView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onShow() {}
}
