/*
 * Runs a caller-built Room query each time it is called and maps every returned row to a Note.
 * call() delegates to loadNotes, and both values of kind take the same path and read the same
 * seventeen columns. The cursor is closed after each run, but the query is kept and released only
 * in finalize, so repeated call() invocations can rerun the same bound query.
 */
package app.note;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoteQueryCallable implements Callable {

    /**
     * Stored at construction and read by loadNotes, call and finalize; every value behaves the
     * same in each of them.
     */
    public final int kind;
    public final NoteDao dao;
    /**
     * Its SQL and bound arguments are set by the caller. It returns to Room's pool only when
     * finalize runs.
     */
    public final RoomSQLiteQuery query;

    /**
     * The caller hands the query over here, and from then on only finalize releases it.
     */
    public NoteQueryCallable(NoteDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query must select every Note column from title through id, with deleted stored as del.
     * getColumnIndexOrThrow throws for any missing column before a single row is read.
     */
    public final ArrayList loadNotes() {
        switch (this.kind) {
            case 0:
                NoteDao dao = this.dao;
                RoomSQLiteQuery query = this.query;
                // Unlike NoteDao's own reads, this path does no assertNotSuspendingTransaction
                // check and does not release the query afterwards.
                Cursor query2 = DBUtil.query(dao.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "content");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "contentLess");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "createTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "modifyTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "diaryTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "mood");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "weather");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "show");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "sound");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "picture");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "address");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "lon");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "lat");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "draft");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "del");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    // Capacity equals the row count, so an empty result gives an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row and
                    // returns false once none remain.
                    while (query2.moveToNext()) {
                        String string = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                        String string2 = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        String string3 = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        long j = query2.getLong(columnIndexOrThrow4);
                        long j2 = query2.getLong(columnIndexOrThrow5);
                        long j3 = query2.getLong(columnIndexOrThrow6);
                        int i = query2.getInt(columnIndexOrThrow7);
                        int i2 = query2.getInt(columnIndexOrThrow8);
                        boolean z;
                        // Integer flags read as true for any nonzero value, so 2 counts as true
                        // just as 1 does.
                        if (query2.getInt(columnIndexOrThrow9) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // Text columns turn SQL NULL into Java null, which the Note constructor
                        // then rejects by throwing.
                        String string4 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string5 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        String string6 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                        long j4 = query2.getLong(columnIndexOrThrow13);
                        long j5 = query2.getLong(columnIndexOrThrow14);
                        boolean z2;
                        if (query2.getInt(columnIndexOrThrow15) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        boolean z3;
                        if (query2.getInt(columnIndexOrThrow16) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        // Rows are added in cursor order, so the list keeps whatever ORDER BY the
                        // caller's query set.
                        arrayList.add(new Note(string, string2, string3, j, j2, j3, i, i2, z, string4, string5, string6, j4, j5, z2, z3, query2.getLong(columnIndexOrThrow17)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the Note
                    // constructor throws. The exception still propagates out of call().
                    query2.close();
                }
            // Any kind other than 0 lands here and runs the same mapping.
            default:
                NoteDao dao2 = this.dao;
                RoomSQLiteQuery query3 = this.query;
                // Passing false and null means the cursor is not copied and no cancellation signal
                // is used.
                Cursor query4 = DBUtil.query(dao2.database, query3, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query4, "title");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query4, "content");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query4, "contentLess");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query4, "createTime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query4, "modifyTime");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query4, "diaryTime");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query4, "mood");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query4, "weather");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query4, "show");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query4, "sound");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query4, "picture");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query4, "address");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query4, "lon");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query4, "lat");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query4, "draft");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query4, "del");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    ArrayList arrayList2 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string7 = query4.isNull(columnIndexOrThrow18) ? null : query4.getString(columnIndexOrThrow18);
                        String string8 = query4.isNull(columnIndexOrThrow19) ? null : query4.getString(columnIndexOrThrow19);
                        String string9 = query4.isNull(columnIndexOrThrow20) ? null : query4.getString(columnIndexOrThrow20);
                        long j6 = query4.getLong(columnIndexOrThrow21);
                        long j7 = query4.getLong(columnIndexOrThrow22);
                        long j8 = query4.getLong(columnIndexOrThrow23);
                        int i3 = query4.getInt(columnIndexOrThrow24);
                        int i4 = query4.getInt(columnIndexOrThrow25);
                        boolean z4;
                        if (query4.getInt(columnIndexOrThrow26) != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        String string10 = query4.isNull(columnIndexOrThrow27) ? null : query4.getString(columnIndexOrThrow27);
                        String string11 = query4.isNull(columnIndexOrThrow28) ? null : query4.getString(columnIndexOrThrow28);
                        String string12 = query4.isNull(columnIndexOrThrow29) ? null : query4.getString(columnIndexOrThrow29);
                        long j9 = query4.getLong(columnIndexOrThrow30);
                        long j10 = query4.getLong(columnIndexOrThrow31);
                        boolean z5;
                        if (query4.getInt(columnIndexOrThrow32) != 0) {
                            z5 = true;
                        } else {
                            z5 = false;
                        }
                        boolean z6;
                        if (query4.getInt(columnIndexOrThrow33) != 0) {
                            z6 = true;
                        } else {
                            z6 = false;
                        }
                        arrayList2.add(new Note(string7, string8, string9, j6, j7, j8, i3, i4, z4, string10, string11, string12, j9, j10, z5, z6, query4.getLong(columnIndexOrThrow34)));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor is closed; the query stays acquired so call() can run it
                    // again.
                    query4.close();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return loadNotes();
            default:
                return loadNotes();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
