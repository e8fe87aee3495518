package app.checklist.task;

import java.util.List;

import com.rallevex.lovedays.checklist.ListItemViewModel;

import app.checklist2.Checklist;
import app.checklist2.ListItem;
import checklist.model.ChecklistModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs after the list items of the open checklist changed: counts the items (total) and the
 * checked-in ones (progress) and, when they differ from the checklist's counts, stores them in the
 * model and in the checklist's row (ChecklistRemover runs the row update adapter).
 */
public final class ListItemsChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ListItemViewModel model;

    public ListItemsChangedCoroutine(List items, ListItemViewModel model, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ListItemsChangedCoroutine(this.items, this.model, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListItemsChangedCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChecklistModel checklist = this.model.checklist;
        if (checklist == null || this.items == null) {
            return Unit.INSTANCE;
        }
        int total = this.items.size();
        int progress = 0;
        for (Object item : this.items) {
            if (((ListItem) item).checkedIn) {
                progress++;
            }
        }
        if (checklist.total != total || checklist.progress != progress) {
            checklist.total = total;
            checklist.progress = progress;
            this.model.checklistRepository.delete(new Checklist(checklist.name, checklist.describe, checklist.createTime,
                    checklist.modifyTime, total, progress, checklist.background, checklist.background2, checklist.deleted,
                    checklist.id));
        }
        return Unit.INSTANCE;
    }
}
