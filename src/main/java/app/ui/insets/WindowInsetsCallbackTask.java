/*
 * Delivers the current root window insets to the function `$f`. The target is the given view, or
 * the fragment's activity decor view when no view is given. If insets are already available, `$f`
 * runs at once. Otherwise a WindowInsetsCloseListener wrapping `$f` is installed on that view, so
 * `$f` gets the insets once they are dispatched. The coroutine plumbing (`create`, `invoke`) just
 * rebinds the captured values and runs the body in one step, returning Unit.
 */
package app.ui.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

import ads.flow.WindowInsetsCloseListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final BaseFragment fragment;
    /**
     * Callback that receives a WindowInsetsCompat, either immediately or through the installed
     * listener.
     */
    public final Function1 $f;

    public WindowInsetsCallbackTask(View view, BaseFragment baseFragment, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = baseFragment;
        this.$f = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BaseFragment baseFragment = this.fragment;
        Function1 function1 = this.$f;
        return new WindowInsetsCallbackTask(this.view, baseFragment, function1, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WindowInsetsCallbackTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        View view = this.view;
        if (view == null) {
            // `requireActivity()` throws IllegalStateException if the fragment is not attached. A
            // null view therefore needs an attached fragment.
            view = this.fragment.requireActivity().getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(view, "getDecorView(...)");
        }
        // This is null when the view is not yet attached to a window.
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
        Function1 function1 = this.$f;
        // Installing the listener replaces any apply-insets listener already set on this view.
        if (rootWindowInsets == null) {
            // Insets not available yet: wait for them to be dispatched
            ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsCloseListener(function1));
        } else {
            // Insets are already known, so `$f` runs synchronously inside this coroutine step.
            function1.invoke(rootWindowInsets);
        }
        return Unit.INSTANCE;
    }
}
