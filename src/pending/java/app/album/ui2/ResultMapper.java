package app.album.ui2;

import album.store.Album2;

/**
 * Maps each Album2 through com.bumptech.glide.d_2.A. invoke builds a fresh instance per element,
 * so the stored scope is never shared between calls.
 */
public final class ResultMapper extends d6.h_2 implements k6.p_2 {
    public Object scope;

    public ResultMapper(b6.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final b6.d_2 create(Object scope, b6.d_2 continuation) {
        ResultMapper mapper = new ResultMapper(continuation);
        mapper.scope = scope;
        return mapper;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ResultMapper) create((Album2) o, (b6.d_2) o1)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(o);
        return com.bumptech.glide.d_2.A((Album2) this.scope);
    }
}
