/*
 * Gives the fragment its root window insets through `onApplyWindowInsets`, rather than through a
 * supplied function. The target view is the given one, or the fragment's activity decor view when
 * the view is null. If that view already has root insets, they go to the fragment at once.
 * Otherwise a SharedCallbacks listener built from the fragment and 17 is set on the view to
 * receive them when dispatched. `create` and `invoke` only rebind the captured view and fragment
 * and run the body in one step, which returns Unit.
 */
package app.ui.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WindowInsetsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final BaseFragment fragment;

    public WindowInsetsTask(View view, BaseFragment baseFragment, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = baseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WindowInsetsTask(this.view, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WindowInsetsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseFragment baseFragment = this.fragment;
        View view = this.view;
        if (view == null) {
            // For a null view, the fragment must be attached, or `requireActivity()` throws
            // IllegalStateException.
            view = baseFragment.requireActivity().getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(view, "getDecorView(...)");
        }
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
        // Null insets mean the view has not been attached to a window yet.
        if (rootWindowInsets == null) {
            // Insets not available yet: wait for them to be dispatched
            ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.constraintlayout.core.state.SharedCallbacks(baseFragment, 17));
        } else {
            // The fragment receives the insets directly in this step, so no listener is installed
            // and none set earlier is replaced.
            baseFragment.onApplyWindowInsets(rootWindowInsets);
        }
        return Unit.INSTANCE;
    }
}
