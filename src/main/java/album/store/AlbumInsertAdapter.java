/*
 * Builds Room insert statements for several entity types from one class. createQuery returns the
 * SQL chosen by kind, and bind turns the matching entity into an array of values in the same
 * column order, then binds each value by its type. Room prepares the query and calls bind for each
 * entity inserted, so the kind given to the constructor fixes both the table and the cast applied
 * to the entity; an entity of another type makes that cast throw ClassCastException.
 */
package album.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import anniversary.AnniversaryEntity;
import app.checklist2.Checklist;
import app.checklist2.ListItem;
import app.drarinex.data.DrariNexData;
import app.event2.Event;
import app.note.Note;

/**
 * One insertion adapter serves the eight tables. Kind 0 is afiles, then albums, anniversarys,
 * checklists, listItems, events, lovedays and notes (kind 7): kinds 1 to 7 are AlbumUpdateAdapter's
 * kinds 0 to 6 plus one. Columns follow the order of AlbumUpdateAdapter's SET clauses; an id of 0
 * lets SQLite choose the next one.
 */
public final class AlbumInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final Object owner;

    public AlbumInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // The kind values here must agree case for case with those in bind; any kind above 6, not
        // only 7, falls through to the notes insert.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `afiles` (`uri`,`createTime`,`addTime`,`modifyTime`,`mediaType`,`duration`,`size`,`deleted`,`albumId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR ABORT INTO `albums` (`name`,`describe`,`cover`,`coverId`,`createTime`,`modifyTime`,`imageCount`,`videoCount`,`deleted`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 2:
                // This is the only insert with no id parameter and no nullif, so all five columns
                // are bound as given.
                return "INSERT OR ABORT INTO `anniversarys` (`time`,`loving_time`,`description`,`unit`,`remind_event_id`) VALUES (?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `checklists` (`name`,`describe`,`createTime`,`modifyTime`,`total`,`progress`,`background`,`background2`,`deleted`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 4:
                return "INSERT OR ABORT INTO `listItems` (`name`,`checklistId`,`describe`,`createTime`,`modifyTime`,`date`,`address`,`background`,`checkedIn`,`deleted`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 5:
                // In events the id is the ninth parameter, with is_system after it, so nullif
                // wraps the ninth placeholder rather than the last.
                return "INSERT OR ABORT INTO `events` (`title`,`time`,`remind_time`,`remind_type`,`to_top`,`to_top_time`,`background`,`calendar_event_id`,`id`,`is_system`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            case 6:
                // The first-run seed (SplashSeedDataAction, fixed id) runs again on each first-run
                // start until consent is given: it replaces its own row.
                return "INSERT OR REPLACE INTO `lovedays` (`title`,`time`,`first_user_name`,`first_user_avatar`,`second_user_name`,`second_user_avatar`,`background`,`background_home`,`text_color`,`text_size`,`text_style`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR ABORT INTO `notes` (`title`,`content`,`contentLess`,`createTime`,`modifyTime`,`diaryTime`,`mood`,`weather`,`show`,`sound`,`picture`,`address`,`lon`,`lat`,`draft`,`del`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each array lists the entity's fields in exactly the column order of the matching query,
        // and its length must equal that query's placeholder count; reordering one side without
        // the other writes values into the wrong columns.
        Object[] values;
        switch (this.kind) {
            case 0: {
                AlbumFile f = (AlbumFile) entity;
                values = new Object[]{f.uri, f.createTime, f.addTime, f.modifyTime, f.mediaType, f.duration, f.size, f.deleted, f.albumId, f.id};
                break;
            }
            case 1: {
                Album2 a = (Album2) entity;
                values = new Object[]{a.name, a.describe, a.cover, a.coverId, a.createTime, a.modifyTime, a.imageCount, a.videoCount, a.deleted, a.id};
                break;
            }
            case 2: {
                AnniversaryEntity a = (AnniversaryEntity) entity;
                values = new Object[]{a.time, a.lovingTime, a.description, a.unit, a.remindEventId};
                break;
            }
            case 3: {
                Checklist c = (Checklist) entity;
                values = new Object[]{c.name, c.describe, c.createTime, c.modifyTime, c.total, c.progress, c.background, c.secondaryBackground, c.deleted, c.id};
                break;
            }
            case 4: {
                ListItem l = (ListItem) entity;
                values = new Object[]{l.name, l.checklistId, l.description, l.createTime, l.modifyTime, l.date, l.address, l.background, l.checkedIn, l.deleted, l.id};
                break;
            }
            case 5: {
                Event e = (Event) entity;
                // Here day fills the `time` column and time fills `remind_time`; eventId is the
                // value that nullif maps from 0.
                values = new Object[]{e.title, e.day, e.time, e.remindType, e.toTop, e.toTopTime, e.background, e.calendarEventId, e.eventId, e.isSystem};
                break;
            }
            case 6: {
                DrariNexData d = (DrariNexData) entity;
                // epochDays fills `time`, and drariNexId is the id passed through nullif.
                values = new Object[]{d.title, d.epochDays, d.firstUserName, d.firstUserAvatar, d.secondUserName, d.secondUserAvatar, d.background, d.backgroundHome, d.textColor, d.textSize, d.textStyle, d.drariNexId};
                break;
            }
            default: {
                Note n = (Note) entity;
                // The note's deleted field fills the `del` column, the sixteenth parameter.
                values = new Object[]{n.title, n.content, n.contentLess, n.createTime, n.modifyTime, n.diaryTime, n.mood, n.weather, n.show, n.sound, n.picture, n.address, n.lon, n.lat, n.draft, n.deleted, n.id};
                break;
            }
        }
        // SQLite parameters are numbered from 1, so array index i binds parameter i + 1; for kind
        // 0, deleted at index 7 binds parameter 8.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else {
                // Every remaining value is cast to Number and bound through longValue; a value of
                // any other type throws ClassCastException.
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}
