package ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.concurrent.Checks;

/**
 * Subclass whose only addition is exposing the listener last passed to setListener.
 */
public final class InterstitialAd extends MaxInterstitialAd {

    public MaxAdListener listener;

    public InterstitialAd(String adId, Context context) {
        super(adId, context);
        Checks.checkNotNullParameter(adId, "adId");
        Checks.checkNotNullParameter(context, "context");
    }

    @Override
    public final void setListener(MaxAdListener maxAdListener) {
        // Stored before delegating, so the field is set even if the superclass call throws; it
        // stays null until the first call.
        this.listener = maxAdListener;
        super.setListener(maxAdListener);
    }
}
