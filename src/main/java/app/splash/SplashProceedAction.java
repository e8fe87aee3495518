/*
 * Runs the same navigation step as SplashNavigateAction as its own coroutine body. create copies
 * the captured activity into a fresh instance per continuation, and invoke executes that instance
 * immediately. invokeSuspend checks the incoming result for failure and then calls navigateToMain.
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

public final class SplashProceedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity that navigateToMain receives on each run.
     */
    public final SplashActivity activity;

    public SplashProceedAction(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new SplashProceedAction(activity, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SplashProceedAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r3) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r3);
        // Returns Unit once navigation has been requested, never suspending.
        SplashActivity.navigateToMain(activity);
        return Unit.INSTANCE;
    }
}
