/*
 * Converts an Album2 without suspending. invoke passes the album to create, which stores it as
 * scope, and invokeSuspend hands that scope to SheetCallback.toAlbumModel and returns its result.
 */
package app.album.ui2;

import album.store.Album2;

/**
 * Maps each Album2 through com.bumptech.glide.SheetCallback.toAlbumModel. invoke builds a fresh instance per element,
 * so the stored scope is never shared between calls.
 */
public final class ResultMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    public ResultMapper(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ResultMapper mapper = new ResultMapper(continuation);
        mapper.scope = scope;
        return mapper;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unlike the Unit-returning lambdas beside it, invoke returns the converted model
        // directly. An argument that is not an Album2 throws ClassCastException.
        return ((ResultMapper) create((Album2) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        return com.bumptech.glide.SheetCallback.toAlbumModel((Album2) this.scope);
    }
}
