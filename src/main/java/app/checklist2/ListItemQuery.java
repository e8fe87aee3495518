/*
 * Runs a prepared RoomSQLiteQuery against ListItemDao's database and collects the rows into a
 * list; as a Callable, call does the work. Variant 0 maps each row by column name into a ListItem.
 * Any other variant collects the first column of every row as a string. finalize releases the
 * query only when this object is garbage-collected, so call can run the same query more than once
 * until then.
 */
package app.checklist2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListItemQuery implements Callable {
    public final ListItemDao dao;
    public final RoomSQLiteQuery query;
    public final int variant;

    public ListItemQuery(ListItemDao dao, RoomSQLiteQuery roomSQLiteQuery, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    public final ArrayList readRows() {
        switch (this.variant) {
            case 0: {
                // The cursor is read directly and closed in finally, so it never outlives this
                // call.
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList arrayList;
                try {
                    // Column indices are looked up by name once, before the loop, so the SELECT's
                    // column order does not matter. A missing column throws before any row is
                    // read.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int checklistIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistId");
                    int describeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int backgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    int checkedInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is sized from the row count, so adding rows never makes it grow.
                    arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL in the name, describe, address or background column becomes null
                        // here. The ListItem constructor's null checks then throw, which ends the
                        // read.
                        String name = _cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex);
                        long checklistId = _cursor.getLong(checklistIdIndex);
                        String describe = _cursor.isNull(describeIndex) ? null : _cursor.getString(describeIndex);
                        long createTime = _cursor.getLong(createTimeIndex);
                        long modifyTime = _cursor.getLong(modifyTimeIndex);
                        long date = _cursor.getLong(dateIndex);
                        String address = _cursor.isNull(addressIndex) ? null : _cursor.getString(addressIndex);
                        String background = _cursor.isNull(backgroundIndex) ? null : _cursor.getString(backgroundIndex);
                        // Booleans come back as integers, and any non-zero value reads as true.
                        boolean checkedIn = _cursor.getInt(checkedInIndex) != 0;
                        boolean deleted = _cursor.getInt(deletedIndex) != 0;
                        long id = _cursor.getLong(idIndex);
                        arrayList.add(new ListItem(name, checklistId, describe, createTime, modifyTime, date, address, background, checkedIn, deleted, id));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a ListItem
                    // constructor throws.
                    _cursor.close();
                }
                return arrayList;
            }
            default: {
                // Reads the first column of each row as text.
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL cell becomes a null element, so the list always has exactly one
                        // entry per row.
                        arrayList.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                return arrayList;
            }
        }
    }


    /**
     * Both branches call readRows, which chooses what to build from variant itself.
     */
    public final Object call() {
        ArrayList readRows;
        switch (this.variant) {
            case 0:
                readRows = this.readRows();
                break;
            default:
                readRows = this.readRows();
                break;
        }
        return readRows;
    }

    /**
     * The query goes back to Room only when this object is collected, not after each call.
     */
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
