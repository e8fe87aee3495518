/*
 * Coroutine body that clears the view model's isMoving flag and then calls the supplied callback,
 * returning Unit without suspending.
 */
package app.album.ui2;

import com.rallevex.lovedays.album.AlbumSelectViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetAndInvoke extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumSelectViewModel model;
    public final Function0 callback;

    public ResetAndInvoke(AlbumSelectViewModel model, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores its value argument and reuses the same model and callback.
        return new ResetAndInvoke(this.model, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ResetAndInvoke reset = (ResetAndInvoke) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Cleared before the callback runs, so the callback already sees isMoving as false. If the
        // callback throws, the flag stays cleared.
        this.model.isMoving = false;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
