/*
 * Binds entity fields to Room UPDATE statements for seven tables, one table per instance chosen by
 * kind: 0 albums, 1 anniversarys, 2 checklists, 3 listItems, 4 events, 5 lovedays, any other value
 * notes. Room's handle call compiles the SQL from createQuery, passes the entity to bind, runs the
 * update and returns the affected row count. bind and createQuery switch on the same kind, so the
 * placeholder order in each SQL string must match the bind indexes. Booleans are written as 1 or 0
 * and nullable text as SQL NULL.
 */
package album.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import anniversary.AnniversaryEntity;
import app.checklist2.Checklist;
import app.checklist2.ListItem;
import app.event2.Event;
import app.drarinex.data.DrariNexData;
import app.note.Note;

public final class AlbumUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // selects which table this adapter updates
   public final int kind;
   public final Object owner;

   /**
    * kind is final, so one instance always writes the same table; AlbumDaoImpl builds it with kind
    * 0 for albums.
    */
   public AlbumUpdateAdapter(Object owner, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * The entity must be the class that matches kind, otherwise the cast at the top of its case
    * throws ClassCastException; indexes are 1-based as in SQLite.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // value, flag and id are scratch variables reused by every case; flag holds the 1 or 0 form
      // of whichever boolean is being bound.
      String value;
      byte flag;
      long id;
      switch (this.kind) {
         // Albums take ten SET placeholders plus one WHERE; the id is bound at both 10 and 11, so
         // the row is found by its id and keeps it.
         case 0:
            Album2 album = (Album2)entity;
            value = album.name;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = album.describe;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            value = album.cover;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            // Numeric fields are bound as long, and int counts are widened, so no value is lost.
            statement.bindLong(4, album.coverId);
            statement.bindLong(5, album.createTime);
            statement.bindLong(6, album.modifyTime);
            statement.bindLong(7, (long)album.imageCount);
            statement.bindLong(8, (long)album.videoCount);
            // Written as 1 for deleted and 0 otherwise, which AlbumPagingSource reads back with a
            // nonzero test.
            if (album.deleted) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(9, (long)flag);
            id = album.id;
            statement.bindLong(10, id);
            statement.bindLong(11, id);
            return;
         case 1:
            // Anniversaries are keyed by time: anniversary.time is bound both as the new value at
            // 1 and as the WHERE key at 6, so an update through this case leaves the row's time
            // unchanged.
            AnniversaryEntity anniversary = (AnniversaryEntity)entity;
            statement.bindLong(1, anniversary.time);
            statement.bindLong(2, anniversary.lovingTime);
            statement.bindLong(3, anniversary.description);
            statement.bindLong(4, anniversary.unit);
            statement.bindLong(5, anniversary.remindEventId);
            statement.bindLong(6, anniversary.time);
            return;
         case 2:
            // Checklists: secondaryBackground fills the `background2` column at 8, and id is bound
            // twice, at 10 and 11, as for albums.
            Checklist checklist = (Checklist)entity;
            value = checklist.name;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = checklist.describe;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            statement.bindLong(3, checklist.createTime);
            statement.bindLong(4, checklist.modifyTime);
            statement.bindLong(5, (long)checklist.total);
            statement.bindLong(6, (long)checklist.progress);
            value = checklist.background;
            if (value == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value);
            }

            value = checklist.secondaryBackground;
            if (value == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value);
            }

            if (checklist.deleted) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(9, (long)flag);
            id = checklist.id;
            statement.bindLong(10, id);
            statement.bindLong(11, id);
            return;
         case 3:
            // List items: description is written to the `describe` column at 3, checkedIn and
            // deleted become 1 or 0 at 9 and 10, and id fills both 11 and 12, twelve placeholders
            // in all.
            ListItem listItem = (ListItem)entity;
            value = listItem.name;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            statement.bindLong(2, listItem.checklistId);
            value = listItem.description;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            statement.bindLong(4, listItem.createTime);
            statement.bindLong(5, listItem.modifyTime);
            statement.bindLong(6, listItem.date);
            value = listItem.address;
            if (value == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value);
            }

            value = listItem.background;
            if (value == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value);
            }

            if (listItem.checkedIn) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(9, (long)flag);
            if (listItem.deleted) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(10, (long)flag);
            id = listItem.id;
            statement.bindLong(11, id);
            statement.bindLong(12, id);
            return;
         case 4:
            // Events: the SQL lists `time` before `remind_time`, so event.day fills `time` at 2
            // and event.time fills `remind_time` at 3; eventId is the `id` column at 9 and the
            // WHERE key at 11, with is_system between them at 10.
            Event event = (Event)entity;
            value = event.title;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            statement.bindLong(2, event.day);
            statement.bindLong(3, event.time);
            statement.bindLong(4, event.remindType);
            if (event.toTop) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(5, (long)flag);
            statement.bindLong(6, event.toTopTime);
            value = event.background;
            if (value == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value);
            }

            statement.bindLong(8, event.calendarEventId);
            id = event.eventId;
            statement.bindLong(9, id);
            if (event.isSystem) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(10, (long)flag);
            statement.bindLong(11, id);
            return;
         case 5:
            // epochDays fills the `time` column at 2, the nullable texts at 1 and 3 to 8 are the
            // title, both users' names and avatars and the two backgrounds, and the three text
            // settings are widened to long at 9 to 11.
            DrariNexData drariNex = (DrariNexData)entity;
            value = drariNex.title;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            statement.bindLong(2, drariNex.epochDays);
            value = drariNex.firstUserName;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            value = drariNex.firstUserAvatar;
            if (value == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value);
            }

            value = drariNex.secondUserName;
            if (value == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value);
            }

            value = drariNex.secondUserAvatar;
            if (value == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value);
            }

            value = drariNex.background;
            if (value == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value);
            }

            value = drariNex.backgroundHome;
            if (value == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value);
            }

            statement.bindLong(9, (long)drariNex.textColor);
            statement.bindLong(10, (long)drariNex.textSize);
            statement.bindLong(11, (long)drariNex.textStyle);
            // drariNexId is the `id` column, bound at 12 for SET and 13 for WHERE.
            id = drariNex.drariNexId;
            statement.bindLong(12, id);
            statement.bindLong(13, id);
            return;
         default:
            // Every kind outside 0 to 5 lands here, so a wrong kind casts the entity to Note;
            // show, draft and deleted go to 9, 15 and the `del` column at 16, and id fills 17 and
            // 18.
            Note note = (Note)entity;
            value = note.title;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = note.content;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            value = note.contentLess;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            statement.bindLong(4, note.createTime);
            statement.bindLong(5, note.modifyTime);
            statement.bindLong(6, note.diaryTime);
            statement.bindLong(7, (long)note.mood);
            statement.bindLong(8, (long)note.weather);
            if (note.show) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(9, (long)flag);
            value = note.sound;
            if (value == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value);
            }

            value = note.picture;
            if (value == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value);
            }

            value = note.address;
            if (value == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value);
            }

            statement.bindLong(13, note.lon);
            statement.bindLong(14, note.lat);
            if (note.draft) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(15, (long)flag);
            if (note.deleted) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(16, (long)flag);
            id = note.id;
            statement.bindLong(17, id);
            statement.bindLong(18, id);
            return;
      }
   }

   /**
    * Called when Room compiles a statement for this adapter; UPDATE OR ABORT makes a constraint
    * conflict abort the statement with an exception, which inside AlbumStore.updateAlbum skips
    * setTransactionSuccessful and rolls back.
    */
   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "UPDATE OR ABORT `albums` SET `name` = ?,`describe` = ?,`cover` = ?,`coverId` = ?,`createTime` = ?,`modifyTime` = ?,`imageCount` = ?,`videoCount` = ?,`deleted` = ?,`id` = ? WHERE `id` = ?";
         case 1:
            return "UPDATE OR ABORT `anniversarys` SET `time` = ?,`loving_time` = ?,`description` = ?,`unit` = ?,`remind_event_id` = ? WHERE `time` = ?";
         case 2:
            return "UPDATE OR ABORT `checklists` SET `name` = ?,`describe` = ?,`createTime` = ?,`modifyTime` = ?,`total` = ?,`progress` = ?,`background` = ?,`background2` = ?,`deleted` = ?,`id` = ? WHERE `id` = ?";
         case 3:
            return "UPDATE OR ABORT `listItems` SET `name` = ?,`checklistId` = ?,`describe` = ?,`createTime` = ?,`modifyTime` = ?,`date` = ?,`address` = ?,`background` = ?,`checkedIn` = ?,`deleted` = ?,`id` = ? WHERE `id` = ?";
         case 4:
            return "UPDATE OR ABORT `events` SET `title` = ?,`time` = ?,`remind_time` = ?,`remind_type` = ?,`to_top` = ?,`to_top_time` = ?,`background` = ?,`calendar_event_id` = ?,`id` = ?,`is_system` = ? WHERE `id` = ?";
         case 5:
            return "UPDATE OR ABORT `lovedays` SET `title` = ?,`time` = ?,`first_user_name` = ?,`first_user_avatar` = ?,`second_user_name` = ?,`second_user_avatar` = ?,`background` = ?,`background_home` = ?,`text_color` = ?,`text_size` = ?,`text_style` = ?,`id` = ? WHERE `id` = ?";
         default:
            // `del` is the notes column for the deleted flag, and the eighteen placeholders line
            // up with the default branch of bind.
            return "UPDATE OR ABORT `notes` SET `title` = ?,`content` = ?,`contentLess` = ?,`createTime` = ?,`modifyTime` = ?,`diaryTime` = ?,`mood` = ?,`weather` = ?,`show` = ?,`sound` = ?,`picture` = ?,`address` = ?,`lon` = ?,`lat` = ?,`draft` = ?,`del` = ?,`id` = ? WHERE `id` = ?";
      }
   }
}
