/*
 * Holds the Room database and the prebuilt album statements: an insert adapter, an update adapter
 * set to the albums table, and a delete-by-id statement.
 */
package album.store;

import androidx.room.RoomDatabase;

public final class AlbumDaoImpl {
   public final RoomDatabase __db;
   public final AlbumInsertAdapter __insertionAdapterOfAlbum;
   public final AlbumUpdateAdapter __updateAdapterOfAlbum;
   public final AlbumDeleteStatement deleteByIdStatement;

   public AlbumDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfAlbum = new AlbumInsertAdapter(this, database, 1);
      this.__updateAdapterOfAlbum = new AlbumUpdateAdapter(this, database, 0);
      new AlbumDeleteStatement(database, 0);
      this.deleteByIdStatement = new AlbumDeleteStatement(database, 1);
   }
}
