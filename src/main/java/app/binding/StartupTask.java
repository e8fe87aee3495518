/*
 * Kotlin suspend lambda that loads the app config from SharedPreferences when needed and then
 * calls app.refresh, in that order, returning Unit without suspending.
 */
package app.binding;

import com.rallevex.lovedays.App;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final App app;

    public StartupTask(App app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Returns a new task for each launch, sharing the same App but with a fresh continuation.
        return new StartupTask(this.app, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates that copy and runs it at once, with Unit as the resumed value.
        Object invokeSuspend = ((StartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        App app = this.app;
        app.config.loadFromSharePreferencesIfNeed(app);
        this.app.refresh();
        return Unit.INSTANCE;
    }
}
