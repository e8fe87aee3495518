/*
 * Bundles the Room database with the insert and update adapters that the constructor builds from
 * it, each given this DAO, the database and its own selector number.
 */
package anniversary;

import androidx.room.RoomDatabase;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

/**
 * The `anniversarys` DAO: its reads go through AlbumQueryCallable kind 1.
 */
public final class AnniversaryDao {
    public final RoomDatabase database;
    public final AlbumInsertAdapter insertAdapter;
    public final AlbumUpdateAdapter updateAdapter;

    public AnniversaryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AlbumInsertAdapter(this, database, 2);
        this.updateAdapter = new AlbumUpdateAdapter(this, database, 1);
    }
}
