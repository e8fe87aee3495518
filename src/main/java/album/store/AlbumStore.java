/*
 * Runs album reads and writes against the Room database held by AlbumDaoImpl, through its prebuilt
 * insert and update adapters and one hand-built query. Each write opens its own transaction, marks
 * it successful only after the adapter call returns, and ends it in finally, so a thrown SQLite
 * error rolls the change back. Every method runs synchronously and must not be called inside a
 * suspending Room transaction.
 */
package album.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumStore {
   public final AlbumDaoImpl dao;

   public AlbumStore(AlbumDaoImpl dao) {
      this.dao = dao;
   }

   /**
    * Returns the row id the insert adapter reports for the new album; a null album is rejected
    * before the database is touched.
    */
   public final long insertAlbum(Album2 album) {
      Intrinsics.checkNotNullParameter(album, "album");
      AlbumDaoImpl albumDao = this.dao;
      RoomDatabase database = albumDao.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      long insertedId;
      try {
         insertedId = albumDao.__insertionAdapterOfAlbum.insertAndReturnId(album);
         // Reached only if the insert did not throw; without this call endTransaction would roll
         // the insert back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return insertedId;
   }

   /**
    * Returns the first album whose createTime equals the constant bound below, or null when no row
    * matches; further matching rows are ignored.
    */
   public final Album2 selectLatestAlbum() {
      AlbumDaoImpl albumDao = this.dao;
      albumDao.getClass();
      // looks up the album stored with the fixed createTime marker
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from albums where createTime = ?", 1);
      query.bindLong(1, 100000000000000L);
      RoomDatabase database = albumDao.__db;
      database.assertNotSuspendingTransaction();
      Album2 album = null;
      // The cursor is not copied, so it has to be closed, and the pooled query released, in the
      // finally block below.
      Cursor cursor = DBUtil.query(database, query, false, null);

      try {
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int describeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
         int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
         int coverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverId");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
         int imageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageCount");
         int videoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCount");
         int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         if (cursor.moveToFirst()) {
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String describe = cursor.isNull(describeIndex) ? null : cursor.getString(describeIndex);
            String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
            long coverId = cursor.getLong(coverIdIndex);
            long createTime = cursor.getLong(createTimeIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int imageCount = cursor.getInt(imageCountIndex);
            int videoCount = cursor.getInt(videoCountIndex);
            boolean deleted = cursor.getInt(deletedIndex) != 0;
            long id = cursor.getLong(idIndex);
            album = new Album2(name, describe, cover, coverId, createTime, modifyTime, imageCount, videoCount, deleted, id);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return album;
   }

   /**
    * Negative counts are clamped on the caller's own object before writing, so imageCount -3 is
    * stored as 0 and the caller sees 0 afterwards; returns the number of rows updated, 0 when no
    * row has album.id.
    */
   public final int updateAlbum(Album2 album) {
      if (album.imageCount < 0) {
         album.imageCount = 0;
      }

      if (album.videoCount < 0) {
         album.videoCount = 0;
      }

      AlbumDaoImpl albumDao = this.dao;
      RoomDatabase database = albumDao.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      int updatedRows;
      try {
         updatedRows = albumDao.__updateAdapterOfAlbum.handle(album) + 0;
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return updatedRows;
   }
}
