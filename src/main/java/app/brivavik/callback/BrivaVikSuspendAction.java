/*
 * A coroutine body, as a two-argument lambda of scope and continuation, that records a state code
 * on the fragment's view model and posts a status derived from it. create copies the fragment and
 * state into a new instance for each run, and invoke starts that copy with Unit. The body never
 * suspends and always returns Unit.
 */
package app.brivavik.callback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;

import app.coroutines.LambdaWithArity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class BrivaVikSuspendAction extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final BrivaVikBaseFragment fragment;
    public final int state;

    public BrivaVikSuspendAction(BrivaVikBaseFragment brivaVikBaseFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = brivaVikBaseFragment;
        this.state = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrivaVikSuspendAction(this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrivaVikSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        BrivaVikViewModel viewModel = this.fragment.getViewModel();
        int i = this.state;
        // pendingAction takes the state even when no status is posted below.
        viewModel.pendingAction = i;
        // Worked mapping: 26 or 28 posts 25, and 27 or 29 posts 26. Any other state only sets
        // pendingAction.
        if (i == 26 || i == 28) {
            viewModel.postStatus(25);
        } else if (i == 27 || i == 29) {
            viewModel.postStatus(26);
        }
        return Unit.INSTANCE;
    }
}
