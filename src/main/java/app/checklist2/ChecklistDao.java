/*
 * Persists checklists through Room. It holds the database, an insert adapter, an update adapter
 * and a statement that deletes one row by id. insert writes a single row inside its own
 * transaction and returns the new row id. ChecklistRemover reaches the database and update adapter
 * through this object's public fields.
 */
package app.checklist2;

import androidx.room.RoomDatabase;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

public final class ChecklistDao {
    public final AlbumInsertAdapter insertAdapter;
    public final DeleteChecklistStatement deleteByIdStatement;
    public final RoomDatabase database;
    public final AlbumUpdateAdapter updateAdapter;

    public ChecklistDao(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.insertAdapter = new AlbumInsertAdapter(this, roomDatabase, 3);
        this.updateAdapter = new AlbumUpdateAdapter(this, roomDatabase, 2);
        new DeleteChecklistStatement(roomDatabase, 0);
        // Variant 1 binds an id and deletes only that row.
        this.deleteByIdStatement = new DeleteChecklistStatement(roomDatabase, 1);
    }

    public final long insert(Checklist checklist) {
        // This check runs before beginTransaction, so a misuse fails without opening a
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(checklist);
            // Success is marked only after the insert returns. endTransaction in finally then
            // commits; if the insert threw, it rolls back.
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }
}
