package app.album.ui2;

/**
 * Keeps the result and label of a suspended AlbumDataFlow.emit so the call can resume there.
 */
public final class EmitContinuation extends d6.c_2 {
    public Object result;
    public int label;
    public final AlbumDataFlow owner;

    public EmitContinuation(AlbumDataFlow owner, b6.d_2 continuation) {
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
