/*
 * Resumption state for AdProvider.awaitSdkReady: invokeSuspend saves the incoming result, marks
 * label with its sign bit and re-enters awaitSdkReady with this object as continuation, so the
 * wait continues from the state held here.
 */
package ads.flow;

import com.rallevex.ad.AdProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderDContinuation extends ContinuationImpl {
    public Object result;
    public AdProvider provider;
    public int label;
    public final AdProvider adProvider;
    public ProviderDContinuation(AdProvider adProvider, Continuation continuation) {
        super(continuation);
        this.adProvider = adProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return adProvider.awaitSdkReady(0, this);
    }
}
