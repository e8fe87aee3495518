/*
 * Wraps the MAX interstitial ad so that the listener it is given stays readable. setListener
 * records the listener in a public field before handing it to the base class.
 */
package ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd extends MaxInterstitialAd {

    public MaxAdListener listener;

    public InterstitialAd(String adId, Context context) {
        super(adId, context);
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void setListener(MaxAdListener maxAdListener) {
        this.listener = maxAdListener;
        super.setListener(maxAdListener);
    }
}
