/*
 * Turns pages of SQLite rows into entity objects for Room's limit/offset paging, mapping album
 * rows to Album2 or checklist rows to Checklist depending on kind. Room runs the wrapped query
 * with a LIMIT and OFFSET for each page and passes the resulting cursor to convertRows. The table
 * names given at construction tell Room whose writes invalidate the source. Query and kind must
 * agree on the table: an album query read with a nonzero kind fails on the missing `total` column.
 */
package album.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.checklist2.Checklist;

public final class AlbumPagingSource extends LimitOffsetPagingSource {
   // 0 reads albums, anything else reads checklists
   public final int kind;
   public final Object owner;

   /**
    * query is the base SELECT without paging clauses, tables lists the observed tables, kind picks
    * the row mapping, and owner is stored as given.
    */
   public AlbumPagingSource(Object owner, RoomSQLiteQuery query, RoomDatabase database, String[] tables, int kind) {
      super(query, database, tables);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Receives a cursor placed before the first row of one page, reads rows until moveToNext
    * returns false, and does not close the cursor itself.
    */
   @Override
   public final List convertRows(Cursor cursor) {
      switch (this.kind) {
         case 0: {
            // Column positions are looked up by name once per page, not per row; a missing column
            // makes getColumnIndexOrThrow throw, so the query must select every column named here.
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
            // Sized to the page's row count; an empty page gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String name;
               // Each nullable text column is checked with isNull first and kept as Java null when
               // the cell is NULL.
               if (cursor.isNull(nameIndex)) {
                  name = null;
               } else {
                  name = cursor.getString(nameIndex);
               }

               String describe;
               if (cursor.isNull(describeIndex)) {
                  describe = null;
               } else {
                  describe = cursor.getString(describeIndex);
               }

               String cover;
               if (cursor.isNull(coverIndex)) {
                  cover = null;
               } else {
                  cover = cursor.getString(coverIndex);
               }

               long coverId = cursor.getLong(coverIdIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long modifyTime = cursor.getLong(modifyTimeIndex);
               int imageCount = cursor.getInt(imageCountIndex);
               int videoCount = cursor.getInt(videoCountIndex);
               boolean deleted;
               // The deleted flag is stored as an integer, and any nonzero value reads as true, so
               // both 1 and 2 map to deleted.
               if (cursor.getInt(deletedIndex) != 0) {
                  deleted = true;
               } else {
                  deleted = false;
               }

               long id = cursor.getLong(idIndex);
               // Arguments follow the Album2 constructor order, with id last.
               list.add(new Album2(name, describe, cover, coverId, createTime, modifyTime, imageCount, videoCount, deleted, id));
            }

            return list;
         }
         // Same pattern over the checklists columns, with total and progress counts and two
         // nullable background texts in place of the cover fields.
         default: {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int describeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            // The `background2` column is the one the update adapter fills from
            // Checklist.secondaryBackground.
            int background2Index = CursorUtil.getColumnIndexOrThrow(cursor, "background2");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String name;
               if (cursor.isNull(nameIndex)) {
                  name = null;
               } else {
                  name = cursor.getString(nameIndex);
               }

               String describe;
               if (cursor.isNull(describeIndex)) {
                  describe = null;
               } else {
                  describe = cursor.getString(describeIndex);
               }

               long createTime = cursor.getLong(createTimeIndex);
               long modifyTime = cursor.getLong(modifyTimeIndex);
               int total = cursor.getInt(totalIndex);
               int progress = cursor.getInt(progressIndex);
               String background;
               if (cursor.isNull(backgroundIndex)) {
                  background = null;
               } else {
                  background = cursor.getString(backgroundIndex);
               }

               String background2;
               if (cursor.isNull(background2Index)) {
                  background2 = null;
               } else {
                  background2 = cursor.getString(background2Index);
               }

               boolean deleted;
               if (cursor.getInt(deletedIndex) != 0) {
                  deleted = true;
               } else {
                  deleted = false;
               }

               long id = cursor.getLong(idIndex);
               // Arguments go in column order with id last, so background comes before background2
               // and deleted before id.
               list.add(new Checklist(name, describe, createTime, modifyTime, total, progress, background, background2, deleted, id));
            }

            return list;
         }
      }
   }
}
