/*
 * Bundles a Room database with an album insert adapter and an album update adapter. The
 * constructor builds both from the same database, passing this holder to each, and also constructs
 * a SharedStatement against that database.
 */
package app.drarinex.data;

import androidx.room.RoomDatabase;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

import statement.SharedStatement;

public final class DrariNexDaoHolder {
    public final RoomDatabase database;

    public final AlbumInsertAdapter insertionAdapter;
    public final AlbumUpdateAdapter __updateAdapterOfDrariNexData;

    public DrariNexDaoHolder(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new AlbumInsertAdapter(this, __db, 6);
        this.__updateAdapterOfDrariNexData = new AlbumUpdateAdapter(this, __db, 5);
        new SharedStatement(this, __db, 1);
    }
}
