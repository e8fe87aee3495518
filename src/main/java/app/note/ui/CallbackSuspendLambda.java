/*
 * Coroutine body that, once started, hands its captured string to its captured one-argument
 * callback and completes with Unit. create copies both captured fields into a new instance bound
 * to the given continuation, and invoke builds that instance and runs invokeSuspend at once. The
 * body has no suspension points, so it finishes within that single call.
 */
package app.note.ui;

import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CallbackSuspendLambda extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final String text;

    public CallbackSuspendLambda(Function1 function1, String str, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackSuspendLambda(this.callback, this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback never runs after
        // an error.
        kotlin.ResultKt.throwOnFailure(result);
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
    }
}
