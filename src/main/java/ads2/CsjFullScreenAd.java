/*
 * Wraps a loaded full-screen video ad as an interstitial controller. bind stores the activity and
 * close callback, attaches the ad's interaction listener and shows the ad; that listener later
 * clears the stored state on close.
 */
package ads2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.flow.InterstitialController;
import ads.flow.OnCloseCallback;

public final class CsjFullScreenAd extends InterstitialController {
    public final TTFullScreenVideoAd ad;
    public final CsjFullScreenInteractionListener listener;

    public CsjFullScreenAd(TTFullScreenVideoAd ad) {
        this.ad = ad;
        // One listener is created per ad and reused on every bind.
        this.listener = new CsjFullScreenInteractionListener(this);
    }

    @Override
    public final void bind(FragmentActivity activity, OnCloseCallback closeListener) {
        this.closeListener = closeListener;
        this.activity = activity;
        ad.getInteractionType();
        CsjFullScreenInteractionListener listener1 = listener;
        ad.setFullScreenVideoAdInteractionListener(listener1);
        AdCloseReference ref = new AdCloseReference(listener1);
        Activity activity1 = this.activity;
        // Without an activity the ad is not shown, and the AdCloseReference built around the
        // listener is invoked instead.
        if (activity1 != null) ad.showFullScreenVideoAd(activity1);
        else ref.invoke();
    }
}
