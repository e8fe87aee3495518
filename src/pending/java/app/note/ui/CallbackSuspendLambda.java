package app.note.ui;

import app.coroutines.LambdaWithArity;
import app.drarinex.function.Function1;
import app.drarinex.function.Function2;
import app.util3.CoroutineScope;
import base.Unit;
import continuation.Continuation;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that passes text to callback once. It never suspends.
 */
public final class CallbackSuspendLambda extends LambdaWithArity implements Function2 {
    public final Function1 callback;
    public final String text;

    public CallbackSuspendLambda(Function1 function1, String str, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation. It carries the same
        // callback and text.
        return new CallbackSuspendLambda(this.callback, this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(result);
        // The callback runs on whatever dispatcher the coroutine was started on.
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
    }
}
