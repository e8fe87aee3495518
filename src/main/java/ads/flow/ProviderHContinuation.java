/*
 * Holds a suspended AdProvider.waitUntil call between resumptions. When resumed, invokeSuspend
 * saves the value in result, sets the sign bit of label so waitUntil treats this as a resume, and
 * calls it again with this same continuation object.
 */
package ads.flow;

import com.rallevex.ad.AdProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ProviderHContinuation extends ContinuationImpl {
    public long time;
    public int count;
    public Object result;
    public int attempt;
    public int step;
    public Function0 intervalProvider;
    public int label;
    public final AdProvider adProvider;
    public ProviderHContinuation(AdProvider adProvider, Continuation continuation) {
        super(continuation);
        this.adProvider = adProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return adProvider.waitUntil(0L, null, this);
    }
}
