/*
 * Suspension state for AlbumDataFlow.emit. On resume it keeps the delivered result and re-enters
 * owner.emit with itself as continuation and a null value.
 */
package app.album.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlbumDataFlow owner;

    public EmitContinuation(AlbumDataFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
