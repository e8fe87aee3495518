/*
 * Builds, once per RoomDatabase, the adapters and shared statements that AlbumDao uses, and keeps
 * that database for transactions and queries.
 */
package album.store;

import androidx.room.RoomDatabase;

public final class AlbumDaoHolder {
    public AlbumDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.albumInserter = new AlbumInsertAdapter(this, roomDatabase, 0);
        this.deleteAllStatement = new AlbumDeleteAdapter(roomDatabase, 0);
        this.updateAdapter = new AlbumDeleteAdapter(roomDatabase, 1);
        new AlbumSqlStatement(roomDatabase, 0);
        // Per AlbumSqlStatement.createQuery, kind 1 deletes one afiles row by id and kind 2
        // deletes every row of an album by albumId.
        this.deleteByIdStatement = new AlbumSqlStatement(roomDatabase, 1);
        this.deleteByAlbumIdStatement = new AlbumSqlStatement(roomDatabase, 2);
        new AlbumSqlStatement(roomDatabase, 3);
    }

    public final AlbumInsertAdapter albumInserter;
    public final RoomDatabase database;
    public final AlbumDeleteAdapter updateAdapter;
    public final AlbumSqlStatement deleteByAlbumIdStatement;
    public final AlbumDeleteAdapter deleteAllStatement;
    public final AlbumSqlStatement deleteByIdStatement;
}
