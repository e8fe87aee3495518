/*
 * Supplies the SQL for a reusable Room delete statement that either clears the albums table or
 * deletes one album, with the id as its single placeholder.
 */
package album.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlbumDeleteStatement extends SharedSQLiteStatement {
   // 0 deletes all albums, anything else deletes one album by id
   public final int kind;

   public AlbumDeleteStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "delete from albums";
         default:
            return "delete from albums where id = ?";
      }
   }
}
