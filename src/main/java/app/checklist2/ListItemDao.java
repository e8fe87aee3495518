/*
 * Persists list items through Room. It holds the database, an insert adapter, an update adapter,
 * and statements that delete one item by id or all items of one checklist. insert writes a whole
 * list in one transaction. ListItemInserter and ListItemQuery reach the database and the insert
 * adapter through the public fields.
 */
package app.checklist2;

import androidx.room.RoomDatabase;

import java.util.List;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

public final class ListItemDao {
    public final AlbumInsertAdapter insertAdapter;
    public final ListItemDeleteStatement deleteByChecklistIdStatement;
    public final ListItemDeleteStatement deleteByIdStatement;
    public final RoomDatabase database;
    public final AlbumUpdateAdapter updateAdapter;

    public ListItemDao(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.insertAdapter = new AlbumInsertAdapter(this, roomDatabase, 4);
        this.updateAdapter = new AlbumUpdateAdapter(this, roomDatabase, 3);
        new ListItemDeleteStatement(roomDatabase, 0);
        // Variant 1 deletes one item by id, and variant 2 deletes every item whose checklistId is
        // bound.
        this.deleteByIdStatement = new ListItemDeleteStatement(roomDatabase, 1);
        this.deleteByChecklistIdStatement = new ListItemDeleteStatement(roomDatabase, 2);
    }

    /**
     * All items go in one transaction: if one insert throws, none of them stays.
     */
    public final void insert(List<ListItem> listItems) {
        // This check runs before beginTransaction, so calling from the wrong context fails before
        // any transaction is open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(listItems);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
