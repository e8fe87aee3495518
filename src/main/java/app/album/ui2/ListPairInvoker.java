/*
 * Runs a two-argument function on two fixed lists inside a coroutine scope. Each invocation calls
 * action exactly once, with first and second in that order.
 */
package app.album.ui2;

import java.util.ArrayList;

public final class ListPairInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 action;
    public final ArrayList first;
    public final ArrayList second;

    public ListPairInvoker(kotlin.jvm.functions.Function2 action, ArrayList first, ArrayList second, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is dropped. Copies share the same action and the same list instances,
        // so changes the action makes to the lists are seen by every copy.
        ArrayList first = this.first;
        ArrayList second = this.second;
        return new ListPairInvoker(this.action, first, second, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope; anything else throws ClassCastException
        // before action runs.
        ListPairInvoker invoker = (ListPairInvoker) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend, and so of action, is dropped. Callers always get kotlin.Unit.INSTANCE.
        invoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        ArrayList list = this.first;
        ArrayList list2 = this.second;
        this.action.invoke(list, list2);
        return kotlin.Unit.INSTANCE;
    }
}
