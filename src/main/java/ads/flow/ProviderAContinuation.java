/*
 * Carries a suspended AdProvider.loadBanner call between resumptions: invokeSuspend saves the
 * resumed value and re-enters loadBanner with this object.
 */
package ads.flow;

import com.rallevex.ad.AdProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderAContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AdProvider provider;
    public final AdProvider adProvider;
    public ProviderAContinuation(AdProvider bannerAdProvider, Continuation continuation) {
        super(continuation);
        this.adProvider = bannerAdProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label is the Kotlin marker that this continuation is being resumed, not
        // newly supplied.
        this.label |= Integer.MIN_VALUE;
        return this.adProvider.loadBanner(0, null, this);
    }
}
