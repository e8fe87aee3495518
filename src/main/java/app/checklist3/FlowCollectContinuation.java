/*
 * Serves as the suspension frame for TransformingCollector.emit, holding the resumed result and
 * the state-machine label. When resumed, it records the result, flags the label and calls emit
 * again with itself as the continuation.
 */
package app.checklist3;

import app.album.ui2.TransformingCollector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    /**
     * State-machine position; its sign bit marks a resumed call.
     */
    public int label;

    public final TransformingCollector collector;

    public FlowCollectContinuation(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r2) {
        // Stores the result, flags the resumed state and re-enters emit.
        this.result = r2;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
