/*
 * Runs read queries against the notes table through Room and turns the rows into counts, picture
 * paths, diaryTime/picture pairs or full Note objects. Every query follows the same order: acquire
 * a pooled RoomSQLiteQuery, bind its arguments, assert that the caller is not inside a suspending
 * transaction, open a cursor and read it. A finally block then closes the cursor and releases the
 * query. The constructor also sets up insert, update and delete helpers bound to the same
 * database.
 */
package app.note;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

public final class NoteDao {
    public final RoomDatabase database;
    public final AlbumInsertAdapter insertAdapter;
    public final NoteDeleteStatement deleteStatement;
    public final AlbumUpdateAdapter updateAdapter;

    public NoteDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AlbumInsertAdapter(this, roomDatabase, 7);
        this.updateAdapter = new AlbumUpdateAdapter(this, roomDatabase, 6);
        new NoteDeleteStatement(roomDatabase, 0);
        // deleteStatement issues "delete from notes where id = ?", with the id bound at index 1.
        this.deleteStatement = new NoteDeleteStatement(roomDatabase, 1);
        new NoteDeleteStatement(roomDatabase, 2);
    }

    /**
     * Counts non-draft notes whose diaryTime lies in [j, j2] with both ends included. For example,
     * j=100 and j2=200 count rows at 100, 150 and 200. If j is greater than j2, no row can match
     * and the result is 0.
     */
    public final int countInDateRange(long j, long j2) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(id) from notes where diaryTime>=? and diaryTime<=? and draft=0", 2);
        // Bind indexes are 1-based and follow the order of the ? marks, so j is the lower bound
        // and j2 the upper.
        acquire.bindLong(1, j);
        acquire.bindLong(2, j2);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // count() always yields one row, so the 0 fallback applies only to an empty cursor.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and the acquired
            // query must not be used after release.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the picture paths of non-draft notes, newest diaryTime first, with createTime
     * breaking ties. In SQL, NULL != '' is not true, so rows with a NULL picture are excluded
     * along with empty ones.
     */
    public final ArrayList getPicturePaths() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select picture from notes where picture!='' and draft=0 order by diaryTime desc,createTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The list is sized to the cursor's row count so it does not grow while being filled.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same filter and order as getPicturePaths, but turns each row into a ThemeEntry of
     * diaryTime and picture. The two lists come from separate queries, so they line up only if no
     * note changes between the calls.
     */
    public final ArrayList getPictureDiaryTimes() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select diaryTime,picture from notes where picture!='' and draft=0 order by diaryTime desc,createTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ThemeEntry(query.getLong(0), query.isNull(1) ? null : query.getString(1)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Loads every note whose diaryTime is 0, drafts and deleted notes included, in whatever order
     * SQLite returns them.
     */
    public final ArrayList getUndatedNotes() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from notes where diaryTime=0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // rather than letting the loop read the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "contentLess");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "modifyTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "diaryTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "mood");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "weather");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "show");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sound");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "picture");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "address");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "lon");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "draft");
            // The deleted flag is stored in a column named del.
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "del");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "id");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                long j = query.getLong(columnIndexOrThrow4);
                long j2 = query.getLong(columnIndexOrThrow5);
                long j3 = query.getLong(columnIndexOrThrow6);
                int i = query.getInt(columnIndexOrThrow7);
                int i2 = query.getInt(columnIndexOrThrow8);
                boolean z;
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value reads as true.
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                String string4 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string5 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String string6 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                long j4 = query.getLong(columnIndexOrThrow13);
                long j5 = query.getLong(columnIndexOrThrow14);
                boolean z2;
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                boolean z3;
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                // Arguments follow the Note constructor's order. A NULL in any text column reaches
                // the constructor's null check and throws, so the whole list is abandoned.
                arrayList.add(new Note(string, string2, string3, j, j2, j3, i, i2, z, string4, string5, string6, j4, j5, z2, z3, query.getLong(columnIndexOrThrow17)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
