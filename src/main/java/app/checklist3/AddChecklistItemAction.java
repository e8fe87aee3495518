/*
 * Runs as a coroutine body that hands a mapped copy of a checklist, carrying a new id, to a
 * callback. The constructor captures the id, the callback and the source checklist. create builds
 * a fresh instance on a new continuation with the same captured values, and invoke chains create
 * with invokeSuspend. invokeSuspend never suspends: it rethrows a failed incoming result, then
 * calls the callback only when the id is nonzero.
 */
package app.checklist3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklist2.Checklist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddChecklistItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Id to put on the copy; 0 makes the run finish without calling onAdded.
     */
    public final long itemId;

    /**
     * Receives the mapped model, at most once per run.
     */
    public final Function1 onAdded;

    public final Checklist item;

    public AddChecklistItemAction(long itemId, Function1 function1, Checklist checklist, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.itemId = itemId;
        this.onAdded = function1;
        this.item = checklist;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        // The scope argument is ignored; each run gets its own instance that shares the captured
        // values.
        return new AddChecklistItemAction(itemId, onAdded, item, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddChecklistItemAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r17) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the incoming result is thrown here, before the callback can run.
        kotlin.ResultKt.throwOnFailure(r17);
        // Passes on a copy of the checklist that carries the new id.
        if (itemId != 0) {
            Checklist checklist = item;
            String name = checklist.name;
            String describe = checklist.describe;
            long createTime = checklist.createTime;
            long modifyTime = checklist.modifyTime;
            int total = checklist.total;
            int progress = checklist.progress;
            String background = checklist.background;
            String background2 = checklist.secondaryBackground;
            boolean deleted = checklist.deleted;
            // itemId goes in the last constructor slot and the other nine fields are copied in
            // order, so itemId 42 yields the same checklist with id 42, which is then mapped
            // before onAdded sees it.
            onAdded.invoke(com.bumptech.glide.ModelMappers.toChecklistModel(new Checklist(name, describe, createTime, modifyTime, total, progress, background, background2, deleted, itemId)));
        }
        return Unit.INSTANCE;
    }
}
