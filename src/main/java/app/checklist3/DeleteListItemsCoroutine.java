/*
 * Runs as a coroutine body that deletes rows matching the given id through a shared Room statement
 * inside a transaction, may then refresh the checklist's cover, and then calls onDone. The refresh
 * happens only when the checklist's background2 is non-empty and equals the background of the view
 * model's current item. In that case the cover becomes the background of the best-ranked remaining
 * item of that checklist, is written to both cover fields and is persisted through the checklist
 * repository. invoke builds a fresh instance with create and runs invokeSuspend straight away.
 * Since the body never suspends, each run finishes in one pass.
 */
package app.checklist3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import app.checklist2.ListItemDao;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import checklist.model.ChecklistModel;

import kotlin.ResultKt;
import com.bumptech.glide.ModelMappers;
import com.rallevex.lovedays.checklist.CheckedInViewModel;

import java.util.ArrayList;

public final class DeleteListItemsCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    /**
     * Bound as the only parameter of the DAO's delete-by-id statement.
     */
    public final long listId;
    public final Function0 onDone;
    public final CheckedInViewModel viewModel;

    public DeleteListItemsCoroutine(CheckedInViewModel checkedInViewModel, long j, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = checkedInViewModel;
        this.listId = j;
        this.onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteListItemsCoroutine(this.viewModel, this.listId, this.onDone, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw
        // ClassCastException.
        DeleteListItemsCoroutine coroutine = (DeleteListItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        // Rethrows when obj is a failed Result; the Unit passed from invoke goes through.
        ResultKt.throwOnFailure(obj);
        CheckedInViewModel model = this.viewModel;
        ListItemDao listItemDao = model.repository.dao;
        RoomDatabase roomDatabase = listItemDao.database;
        // Room throws here if this thread is inside a suspending transaction, because the blocking
        // transaction below would conflict with it.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = listItemDao.deleteByIdStatement;
        // The statement is shared by the DAO, so it is acquired here and handed back in the
        // finally block even when the delete throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, this.listId);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This is reached only after the delete succeeds. If the delete throws, endTransaction
            // rolls the transaction back and the exception skips the cover refresh and onDone.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteStatement.release(statement);
        }
        // Refresh the checklist cover when it was taken from the current item
        if (model.checklist.background2.length() > 0 && Intrinsics.areEqual(model.checklist.background2, model.getCurrentState().background)) {
            long id = model.checklist.id;
            ListItemDao listItemDao2 = model.repository.dao;
            // Rows with an empty background are excluded, and so are NULL ones, because NULL != ''
            // is not true in SQLite. Checked-in rows sort first, then the newest date, modify time
            // and create time, so the first row is the preferred cover.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select background from listItems where checklistId=? and background!='' order by checkedIn desc,date desc,modifyTime desc,createTime desc", 1);
            acquire.bindLong(1, id);
            RoomDatabase roomDatabase2 = listItemDao2.database;
            roomDatabase2.assertNotSuspendingTransaction();
            Cursor query = DBUtil.query(roomDatabase2, acquire, false, null);
            ArrayList arrayList;
            try {
                // The cursor's row count presizes the list; NULL cells would be stored as null,
                // though the filter keeps them out.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(query.isNull(0) ? null : query.getString(0));
                }
            } finally {
                query.close();
                acquire.release();
            }
            ChecklistModel checklistModel = model.checklist;
            if (!arrayList.isEmpty()) {
                str = (String) arrayList.get(0);
            } else {
                // No remaining item with a background clears the cover to an empty string. For
                // example, deleting the only item that had a photo leaves both fields empty.
                str = "";
            }
            checklistModel.background = str;
            // background2 is set to the new cover so that later comparisons against an item's
            // background see the refreshed value.
            checklistModel.background2 = checklistModel.background;
            model.checklistRepository.update(ModelMappers.toChecklist(checklistModel));
        }
        // Runs whether or not the cover was refreshed, but only after the delete and any refresh
        // have completed.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
