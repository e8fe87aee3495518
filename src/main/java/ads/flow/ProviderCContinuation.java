/*
 * Resumption state for AdProvider.loadSplash. invokeSuspend keeps the value it was resumed with,
 * sets the sign bit of label to mark a resume, then calls loadSplash again passing this object as
 * the continuation.
 */
package ads.flow;

import com.rallevex.ad.AdProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderCContinuation extends ContinuationImpl {

    public int attempt;
    public int label;
    public Object result;
    public AdProvider provider;
    public Object savedValue;
    public final AdProvider adProvider;
    public ProviderCContinuation(AdProvider adProvider, Continuation continuation) {
        super(continuation);
        this.adProvider = adProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return adProvider.loadSplash(0, null, this);
    }
}
