/*
 * An app-open ad that remembers its listener: setListener stores it, possibly null, in a public
 * field and then passes it to the base ad.
 */
package ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAppOpenAd extends MaxAppOpenAd {

    public SplashAppOpenAd(String splashId, Context context) {
        // The null checks run only after the base constructor has used both values.
        super(splashId, context);
        Intrinsics.checkNotNullParameter(splashId, "splashId");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MaxAdListener listener;

    @Override
    public final void setListener(MaxAdListener listener) {
        this.listener = listener;
        super.setListener(listener);
    }
}
