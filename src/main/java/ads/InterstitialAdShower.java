/*
 * Wraps a loaded interstitial ad for showing. The constructor creates one listener tied to this
 * shower. bind stores the close callback and activity on the inherited controller fields, attaches
 * that listener and shows the ad on the activity.
 */
package ads;

import ads.flow.InterstitialController;
import ads.flow.OnCloseCallback;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdShower extends InterstitialController {

    public InterstitialAdShower(InterstitialAd ad) {
        this.ad = ad;
        this.listener = new InterstitialAdListener(this);

    }

    public final MaxInterstitialAd ad;

    public final InterstitialAdListener listener;

    @Override
    public final void bind(FragmentActivity activity, OnCloseCallback closeListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.closeListener = closeListener;
        this.activity = activity;
        MaxInterstitialAd ad = this.ad;
        // The listener is attached before showAd so the display and hide events of this show reach
        // it.
        ad.setListener(this.listener);
        AdDismissReference fallback = new AdDismissReference(this);
        Activity current = this.activity;
        if (current != null) {
            ad.showAd(current);
        } else {
            fallback.invoke();
        }
    }
}
