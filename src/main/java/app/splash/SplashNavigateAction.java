/*
 * Takes the splash activity on to the main screen as a coroutine body. create makes a fresh
 * instance that holds the same activity, and invoke runs it at once. The body rethrows a failed
 * result and otherwise calls navigateToMain without suspending.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.lovedays.ui.activity.splash.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplashNavigateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to navigateToMain on every run.
     */
    public final SplashActivity activity;

    public SplashNavigateAction(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new SplashNavigateAction(activity, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SplashNavigateAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r3) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r3);
        // Static call that receives the activity as its argument; the coroutine finishes with Unit
        // right after it returns.
        SplashActivity.navigateToMain(activity);
        return Unit.INSTANCE;
    }
}
