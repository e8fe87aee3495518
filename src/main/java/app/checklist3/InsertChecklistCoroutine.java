/*
 * Runs as a coroutine body that rebuilds the given ListItem through its constructor, with time as
 * the final argument and every other field kept. It maps the result to a ListItemModel with
 * ModelMappers and passes it to onResult. invoke creates a fresh instance and runs the body at
 * once, and no database call is made here.
 */
package app.checklist3;

import kotlin.Unit;
import app.checklist2.ListItem;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import checklist.model.ListItemModel;

import kotlin.ResultKt;
import com.bumptech.glide.ModelMappers;

public final class InsertChecklistCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final ListItem item;
    public final Function1 onResult;
    /**
     * Becomes the last constructor argument of the rebuilt item, taking the place of the source
     * item's own value.
     */
    public final long time;

    public InsertChecklistCoroutine(Function1 function1, ListItem listItem, long j, Continuation continuation) {
        super(2, continuation);
        this.onResult = function1;
        this.item = listItem;
        this.time = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InsertChecklistCoroutine(this.onResult, this.item, this.time, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a CoroutineScope and a Continuation; a fresh copy runs, so this
        // instance's fields are only read.
        InsertChecklistCoroutine coroutine = (InsertChecklistCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ListItem listItem = this.item;
        // Same item with the last field replaced by the given value
        ListItemModel model = ModelMappers.toListItemModel(new ListItem(listItem.name, listItem.checklistId, listItem.description, listItem.createTime, listItem.modifyTime, listItem.date, listItem.address, listItem.background, listItem.checkedIn, listItem.deleted, this.time));
        // The callback receives the mapped model before invokeSuspend returns, on the same thread
        // that runs the body.
        this.onResult.invoke(model);
        return Unit.INSTANCE;
    }
}
