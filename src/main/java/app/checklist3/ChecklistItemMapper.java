/*
 * Maps a single Checklist to its model as a coroutine body. create stores the argument in item on
 * a fresh instance, and invoke runs that instance at once. As a result, each call maps its own
 * argument and never suspends.
 */
package app.checklist3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklist2.Checklist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChecklistItemMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; cast to Checklist in invokeSuspend, so any other type throws
     * ClassCastException.
     */
    public Object item;

    public ChecklistItemMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        final ChecklistItemMapper positiveData = new ChecklistItemMapper(continuation);
        positiveData.item = obj;
        return positiveData;
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object option, @Nullable Object continuation) {
        return ((ChecklistItemMapper) create(option, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r3) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r3);
        // The mapped model is returned directly as the result, never the suspended marker.
        return com.bumptech.glide.ModelMappers.toChecklistModel((Checklist) item);
    }
}
