/*
 * Shows a privacy dialog over the splash activity from a coroutine body that never suspends. A new
 * PrivacyListener is first filled in by a SplashCallbacks function built around the activity. The
 * listener is then attached to a new PrivacyDialog, which is made non-cancelable and shown through
 * the activity's fragment manager. create and invoke follow the usual pattern: a fresh instance
 * per run, executed at once.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.ui.dialog.PrivacyDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.permission.AppConstants;

import listener.PrivacyListener;

public final class SplashPrivacyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashPrivacyAction(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new SplashPrivacyAction(activity, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SplashPrivacyAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r4) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r4);
        List constants = AppConstants.EVENT_SLOTS;
        int dialogValue = PrivacyDialog.DEFAULT_VALUE;
        SplashActivity splashActivity;
        // The activity is stored in a local and also captured by the callback, which uses the code
        // 6.
        Function1 consumer = new SplashCallbacks(splashActivity = activity, 6);
        PrivacyDialog privacyDialog = new PrivacyDialog();
        PrivacyListener privacyListener = new PrivacyListener();
        // The callback configures the listener before the dialog holds it.
        consumer.invoke(privacyListener);
        // Attached before show, so the listener is in place when the dialog is displayed.
        privacyDialog.listener = privacyListener;
        // Back presses and outside touches cannot dismiss the dialog.
        privacyDialog.setCancelable(false);
        // Shown with an empty fragment tag.
        privacyDialog.show(splashActivity.getSupportFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
