/*
 * Resumes CsjAdProvider.fetchSplash as a suspended call. invokeSuspend stores the result, sets the
 * highest bit of state, and re-enters fetchSplash with this object as its continuation.
 */
package ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.rallevex.ad.impl.csj.CsjAdProvider;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public CsjAdProvider provider;
    public Object result;
    public int state;
    public final CsjAdProvider adProvider;

    public LoadContinuation(CsjAdProvider adProvider, Continuation completion) {
        super(completion);
        this.adProvider = adProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return adProvider.fetchSplash(0, null, this);
    }
}
