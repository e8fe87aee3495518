/*
 * Runs as a coroutine body that counts the checked-in entries of the given list and loads the view
 * model's checklist row by id. When the row's stored total or progress differs from the list size
 * or the checked count, it writes both values into the in-memory checklist model and persists a
 * mapped copy through the checklist repository. A missing row or unchanged counts lead to no
 * write. invoke creates a fresh instance and runs the body at once, and nothing here suspends, so
 * the query and any update run in that call.
 */
package app.checklist3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import app.checklist2.Checklist;
import app.checklist2.ChecklistDao;
import app.checklist2.ChecklistRemover;
import app.checklist2.ListItem;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import checklist.model.ChecklistModel;

import kotlin.ResultKt;
import com.bumptech.glide.ModelMappers;
import com.rallevex.lovedays.checklist.ListItemViewModel;

import java.util.List;

public final class UpdateChecklistCountCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    /**
     * Its size becomes the checklist total, and its checked-in entries give the progress.
     */
    public final List items;
    public final ListItemViewModel model;

    public UpdateChecklistCountCoroutine(List list, ListItemViewModel listItemViewModel, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.model = listItemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UpdateChecklistCountCoroutine(this.items, this.model, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateChecklistCountCoroutine coroutine = (UpdateChecklistCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The raw list is iterated as ListItem, so any other element type throws
        // ClassCastException inside the loop.
        List<ListItem> it = this.items;
        // Holds the checked-in count. For example, 2 checked entries among 5 give a progress of 2.
        int i = 0;
        for (ListItem checkedIn : it) {
            if (checkedIn.checkedIn) {
                i++;
            }
        }
        ListItemViewModel viewModel = this.model;
        ChecklistRemover repository = viewModel.checklistRepository;
        ChecklistModel checklist = viewModel.checklist;
        ChecklistDao dao = repository.dao;
        // The query takes one bound argument, the checklist id, set on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from checklists where id=?", 1);
        query.bindLong(1, checklist.id);
        RoomDatabase database = dao.database;
        // Room throws here if this thread is inside a suspending transaction, because the blocking
        // query below would conflict with it.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Checklist currentState;
        try {
            // All column indexes are resolved before any row is read; a missing column throws
            // IllegalArgumentException and the finally block still releases the cursor and query.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int describeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            int background2Index = CursorUtil.getColumnIndexOrThrow(cursor, "background2");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Only the first row is read. With no row, currentState stays null and nothing is
            // updated.
            if (cursor.moveToFirst()) {
                // Text columns may be NULL and are read as null instead of being passed to
                // getString.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String describe = cursor.isNull(describeIndex) ? null : cursor.getString(describeIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long modifyTime = cursor.getLong(modifyTimeIndex);
                int total = cursor.getInt(totalIndex);
                int progress = cursor.getInt(progressIndex);
                String background = cursor.isNull(backgroundIndex) ? null : cursor.getString(backgroundIndex);
                String background2 = cursor.isNull(background2Index) ? null : cursor.getString(background2Index);
                // The flag is stored as an integer; any non-zero value reads as true.
                boolean deleted = cursor.getInt(deletedIndex) != 0;
                long id = cursor.getLong(idIndex);
                currentState = new Checklist(name, describe, createTime, modifyTime, total, progress, background, background2, deleted, id);
            } else {
                currentState = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading a column throws.
            cursor.close();
            query.release();
        }
        // Store the new total and progress only when they changed
        if (currentState != null) {
            int size = this.items.size();
            // The comparison is against the database row, not the in-memory model. For example, 5
            // items with 2 checked in against a stored 4/2 give a different total, so 5/2 is
            // written, while a stored 5/2 causes no write.
            if (currentState.total != size || currentState.progress != i) {
                // The in-memory checklist shared with the view model is changed before the mapped
                // copy is persisted, so both hold the new counts.
                checklist.total = this.items.size();
                checklist.progress = i;
                viewModel.checklistRepository.update(ModelMappers.toChecklist(checklist));
            }
        }
        return Unit.INSTANCE;
    }
}
