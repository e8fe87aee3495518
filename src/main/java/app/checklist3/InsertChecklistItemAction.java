/*
 * Saves a checklist model as an upsert in a coroutine body that never suspends. The model is
 * mapped to a Checklist entity once, and an update is tried through the view model's repository.
 * An insert through the DAO follows only when that update reports zero rows. Any exception from
 * the mapping, the update or the insert propagates out of invokeSuspend.
 */
package app.checklist3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklist2.Checklist;
import app.checklist2.ChecklistRemover;
import checklist.model.ChecklistModel;

import com.rallevex.lovedays.checklist.ChecklistViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InsertChecklistItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChecklistViewModel viewModel;

    /**
     * Model to save; converted to an entity on each run.
     */
    public final ChecklistModel item;

    public InsertChecklistItemAction(ChecklistViewModel viewModel, ChecklistModel checklistModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = checklistModel;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new InsertChecklistItemAction(viewModel, item, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InsertChecklistItemAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r4) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r4);
        ChecklistRemover checklistRemover = viewModel.repository;
        // The same entity object is used for the update and for any insert.
        Checklist checklist = com.bumptech.glide.ModelMappers.toChecklist(item);
        // Inserts the checklist only when the first call affected no rows.
        if (checklistRemover.update(checklist) == 0) {
            // For example, an id with no stored row makes update return 0, so the entity is
            // inserted; an existing id returns 1 and no insert happens.
            checklistRemover.dao.insert(checklist);
        }
        return Unit.INSTANCE;
    }
}
