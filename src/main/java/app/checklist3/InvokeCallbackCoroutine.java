/*
 * Wraps a no-argument callback as a two-argument coroutine body that invokes it once and returns
 * Unit. invoke creates a fresh instance with create and runs invokeSuspend right away, so onDone
 * runs during that call on the current thread, and any exception it throws propagates to the
 * caller.
 */
package app.checklist3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class InvokeCallbackCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final Function0 onDone;

    public InvokeCallbackCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies only the callback onto a new instance bound to the given completion.
        return new InvokeCallbackCoroutine(this.onDone, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCallbackCoroutine coroutine = (InvokeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before onDone runs, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
