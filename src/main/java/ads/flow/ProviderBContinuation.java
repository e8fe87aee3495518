/*
 * Carries a suspended AdProvider.loadInterstitial call: on resumption invokeSuspend records the
 * incoming value in result, flags label and hands this object back to loadInterstitial as its
 * continuation, so the call continues from the state kept here.
 */
package ads.flow;

import com.rallevex.ad.AdProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProviderBContinuation extends ContinuationImpl {
    public Object result;
    public AdProvider provider;
    public Function1 callback;
    public int count;
    public int label;
    public final AdProvider adProvider;
    public ProviderBContinuation(AdProvider InterstitialAdProvider, Continuation continuation) {
        super(continuation);
        adProvider = InterstitialAdProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return adProvider.loadInterstitial(0, null, this);
    }
}
