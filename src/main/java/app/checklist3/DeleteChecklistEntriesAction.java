/*
 * Removes a checklist and its list items by id, then runs a completion callback, as one coroutine
 * body that never suspends. Each delete follows the same Room pattern: guard against a suspending
 * transaction, acquire the DAO's shared statement, bind the id, run the statement inside a
 * transaction, then end the transaction and release the statement in finally. The two deletes use
 * separate transactions, so a failure in the second leaves the first committed. Because any
 * exception propagates, onComplete runs only when both deletes succeed.
 */
package app.checklist3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist2.ChecklistDao;
import app.checklist2.ListItemDao;

import com.rallevex.lovedays.checklist.ChecklistViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteChecklistEntriesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bound to the first placeholder of both delete statements.
     */
    public final long itemId;

    public final ChecklistViewModel viewModel;

    /**
     * Called with no arguments after both deletes; skipped if either one throws.
     */
    public final Function0 onComplete;

    public DeleteChecklistEntriesAction(ChecklistViewModel viewModel, long itemId, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.onComplete = function0;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new DeleteChecklistEntriesAction(viewModel, itemId, onComplete, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteChecklistEntriesAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object r5) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(r5);
        // Deletes the checklist and its list items, then notifies the caller.
        ChecklistViewModel model = viewModel;
        ChecklistDao checklistDao = model.repository.dao;
        RoomDatabase database = checklistDao.database;
        // Room check against running this blocking work inside a suspending transaction on the
        // current thread.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = checklistDao.deleteByIdStatement;
        // The shared statement is borrowed here and handed back by release in finally, so the DAO
        // can reuse it later.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        long id = itemId;
        // SQLite parameter indexes are 1-based, so 1 is the statement's first placeholder.
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back; an exception from
            // executeUpdateDelete skips it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
        // Second, separate transaction: if it fails, the checklist row removed above stays
        // removed.
        ListItemDao listItemDao = model.listItemRepository.dao;
        RoomDatabase listItemDatabase = listItemDao.database;
        listItemDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteItemsStatement = listItemDao.deleteByChecklistIdStatement;
        SupportSQLiteStatement itemsStatement = deleteItemsStatement.acquire();
        // The same id is bound again, this time to the list-item delete.
        itemsStatement.bindLong(1, id);
        listItemDatabase.beginTransaction();
        try {
            itemsStatement.executeUpdateDelete();
            listItemDatabase.setTransactionSuccessful();
        } finally {
            listItemDatabase.endTransaction();
            deleteItemsStatement.release(itemsStatement);
        }
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
