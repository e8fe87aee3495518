/*
 * Reacts to each paging CombinedLoadStates value by switching the fragment's loading view and
 * empty tip on or off. create stores the incoming states on a fresh instance, and invoke runs it
 * at once without suspending. The decision combines the load state with the adapter's current item
 * count: the tip is shown only when paging has ended and nothing was loaded. When there are items,
 * both the tip and the loading view are hidden.
 */
package app.checklist3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.checklist.ChecklistFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChecklistLoadStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Latest CombinedLoadStates; set by create before invokeSuspend reads it.
     */
    public Object states;

    /**
     * Owner of the view binding; every branch reaches its views through getBinding().
     */
    public final ChecklistFragment fragment;

    public ChecklistLoadStateCollector(ChecklistFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object object, @NonNull Continuation<?> continuation) {
        final ChecklistLoadStateCollector checklistLoadStateCollector = new ChecklistLoadStateCollector(fragment, continuation);
        checklistLoadStateCollector.states = object;
        return checklistLoadStateCollector;
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object combinedLoadStates, @Nullable Object continuation) {
        return ((ChecklistLoadStateCollector) create(combinedLoadStates, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r4) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r4);
        CombinedLoadStates states = (CombinedLoadStates) this.states;
        // Paging finished with nothing loaded: show the empty tip.
        if (states.getAppend() instanceof LoadState.NotLoading && states.getAppend().getEndOfPaginationReached() && (states.getRefresh() instanceof LoadState.NotLoading)) {
            int i = ChecklistFragment.staticValue;
            RecyclerView.Adapter adapter = fragment.getBinding().recyclerView.getAdapter();
            // Both tests must hold for the tip to show; finished paging with items present falls
            // through to the branch below.
            if (adapter.getItemCount() == 0) {
                fragment.getBinding().loadingView.setVisibility(View.GONE);
                View emptyTip = fragment.getBinding().emptyTip;
                emptyTip.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
        int i = ChecklistFragment.staticValue;
        RecyclerView.Adapter adapter2 = fragment.getBinding().recyclerView.getAdapter();
        // For example, after a page of 20 rows the count is 20, so both views are hidden whatever
        // the load state says.
        if (adapter2.getItemCount() > 0) {
            fragment.getBinding().loadingView.setVisibility(View.GONE);
            View emptyTip2 = fragment.getBinding().emptyTip;
            emptyTip2.setVisibility(View.GONE);
        } else {
            // With zero items while loading is still under way, the tip is hidden and the loading
            // view is left as it was.
            View emptyTip3 = fragment.getBinding().emptyTip;
            emptyTip3.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
