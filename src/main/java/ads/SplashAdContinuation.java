/*
 * Holds suspended-call state for the provider's fetchSplash. invokeSuspend stores the resumed
 * result, sets the top bit of label and calls fetchSplash again with this object, passing 0 and
 * null for its other arguments.
 */
package ads;

import com.rallevex.ad.impl.applovin.ApplovinAdProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SplashAdContinuation extends ContinuationImpl {
    public ApplovinAdProvider L$0;
    public Object $result;
    public int label;
    public final ApplovinAdProvider provider;

    public SplashAdContinuation(ApplovinAdProvider provider, Continuation continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        label |= Integer.MIN_VALUE;
        return provider.fetchSplash(0, null, this);
    }
}
