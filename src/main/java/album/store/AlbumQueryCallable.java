/*
 * Turns the result of one prepared Room query into row objects for the owner selected by kind.
 * call runs the query on the owner's database. It maps single-row results itself and hands the
 * list kinds to queryList, which switches on kind again. Every path resolves column indexes by
 * name first, walks the cursor and closes it in a finally block. The RoomSQLiteQuery is released
 * only in finalize, so one instance can be called repeatedly, as LiveData re-queries do, until it
 * is collected.
 */
package album.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import anniversary.AnniversaryDao;
import anniversary.AnniversaryEntity;
import app.event2.Event;
import app.event2.EventDao;
import app.drarinex.data.DrariNexDaoHolder;
import app.drarinex.data.DrariNexData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One Callable serves several Room queries. The kind fixes both the type the source is cast to and
 * the row type returned: 0 gives AlbumDaoHolder and a list of AlbumFile, 1 gives
 * AnniversaryDao and a list of AnniversaryEntity, 2 gives EventDao and a list of Event, and
 * any other kind gives DrariNexDaoHolder and a single DrariNexData. A source that does not match its
 * kind fails with ClassCastException when call runs.
 */
public final class AlbumQueryCallable implements Callable {
    /**
     * The source stays an untyped Object; its cast happens in call or queryList, so a mismatched
     * kind is not caught here.
     */
    public AlbumQueryCallable(Object object, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.source = object;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Kinds 0, 1 and 2 each go to queryList; every other value falls to the single-row mapping
        // below.
        switch(this.kind) {
            case 0:
                return this.queryList();
            case 1:
                return this.queryList();
            case 2:
                return this.queryList();
            default:
                RoomDatabase roomDatabase = ((DrariNexDaoHolder)this.source).database;
                RoomSQLiteQuery roomQuery = this.query;
                String bgHome = null;
                Object drariNexData = null;
                // maybeCopy is false, so the returned cursor is not copied into memory before the
                // rows are read.
                Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
                try {
                    // Indexes are looked up before any row is read, so a missing column throws
                    // even on an empty result. Two index variables carry a neighboring column's
                    // name: title2 holds first_user_name and firstUserName holds
                    // first_user_avatar, so read the column strings, not the variable names.
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int title2 = CursorUtil.getColumnIndexOrThrow(cursor, "first_user_name");
                    int firstUserName = CursorUtil.getColumnIndexOrThrow(cursor, "first_user_avatar");
                    int secondUserName = CursorUtil.getColumnIndexOrThrow(cursor, "second_user_name");
                    int secondUserAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "second_user_avatar");
                    int background = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                    int homeBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_home");
                    int textColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
                    int textSize = CursorUtil.getColumnIndexOrThrow(cursor, "text_size");
                    int textStyle = CursorUtil.getColumnIndexOrThrow(cursor, "text_style");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is mapped. An empty result leaves drariNexData null, and
                    // that null is what gets returned.
                    if(cursor.moveToFirst()) {
                        // Text columns map SQL NULL to Java null explicitly; numeric columns are
                        // read with getLong or getInt with no null check.
                        String title3 = cursor.isNull(title) ? null : cursor.getString(title);
                        long time2 = cursor.getLong(time);
                        String firstUserName2 = cursor.isNull(title2) ? null : cursor.getString(title2);
                        String firstUserAvatar = cursor.isNull(firstUserName) ? null : cursor.getString(firstUserName);
                        String secondUserName2 = cursor.isNull(secondUserName) ? null : cursor.getString(secondUserName);
                        String secondUserAvatar2 = cursor.isNull(secondUserAvatar) ? null : cursor.getString(secondUserAvatar);
                        String backgroundV = cursor.isNull(background) ? null : cursor.getString(background);
                        // bgHome, declared before the try, stays null when background_home is NULL
                        // and is then passed unchanged to DrariNexData.
                        if(!cursor.isNull(homeBackgroundIndex)) {
                            bgHome = cursor.getString(homeBackgroundIndex);
                            drariNexData = bgHome;
                        }
                        int textColor2 = cursor.getInt(textColor);
                        int textSize2 = cursor.getInt(textSize);
                        int textStyle2 = cursor.getInt(textStyle);
                        long id = cursor.getLong(idIndex);
                        drariNexData = new DrariNexData(title3, time2, firstUserName2, firstUserAvatar, secondUserName2, secondUserAvatar2, backgroundV, bgHome, textColor2, textSize2, textStyle2, id);
                    }
                }
                finally {
                    // Runs whether mapping succeeds or throws, so the cursor is closed in both
                    // cases and a thrown exception still reaches the caller.
                    cursor.close();
                }
                return drariNexData;
        }
    }

    @Override
    public final void finalize() {
        // Each branch returns the same query to Room's shared RoomSQLiteQuery pool; this happens
        // only when the collector finalizes the callable, not after each call.
        switch(this.kind) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            case 2:
                this.query.release();
                break;
            default:
                this.query.release();
        }
    }

    /**
     * Runs the list-returning kinds and returns a list that is empty, not null, when no row
     * matches, unlike the single-row branch of call, which returns null.
     */
    public final ArrayList queryList() {
        Cursor cursor;
        int remindTimeIndex;
        ArrayList result;
        long anniversaryTime3;
        switch(this.kind) {
            case 0:
                // Kind 0 reads through AlbumDaoHolder's database; for AlbumDao.getAlbumFiles the
                // query is already filtered by albumId and ordered by createTime descending.
                cursor = DBUtil.query(((AlbumDaoHolder)this.source).database, this.query, false, null);
                try {
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int addTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
                    int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
                    int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is sized from getCount, and moveToNext starts before the first row,
                    // so rows are added in the query's order, one AlbumFile per row.
                    ArrayList<AlbumFile> albumFiles = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long addTime = cursor.getLong(addTimeIndex);
                        long modifyTime = cursor.getLong(modifyTimeIndex);
                        int mediaType = cursor.getInt(mediaTypeIndex);
                        long duration = cursor.getLong(durationIndex);
                        long size = cursor.getLong(sizeIndex);
                        // SQLite has no boolean type, so the integer column maps to true for any
                        // nonzero value: 1 gives true, 0 gives false.
                        boolean deleted = cursor.getInt(deletedIndex) != 0;
                        long albumId = cursor.getLong(albumIdIndex);
                        long id2 = cursor.getLong(idIndex);
                        // Arguments follow the AlbumFile constructor's order; swapping two longs
                        // such as addTime and modifyTime would compile but mix values.
                        albumFiles.add(new AlbumFile(uri, createTime, addTime, modifyTime, mediaType, duration, size, deleted, albumId, id2));
                    }
                    result = albumFiles;
                }
                finally {
                    cursor.close();
                }
                return result;
            case 1:
                cursor = DBUtil.query(((AnniversaryDao)this.source).database, this.query, false, null);
                try {
                    int anniversaryTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int lovingTime = CursorUtil.getColumnIndexOrThrow(cursor, "loving_time");
                    int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int unit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int remindEventId = CursorUtil.getColumnIndexOrThrow(cursor, "remind_event_id");
                    ArrayList<AnniversaryEntity> anniversaryArrayList = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        anniversaryTime3 = cursor.getLong(anniversaryTime);
                        long lovingTime2 = cursor.getLong(lovingTime);
                        // description and unit are both read with getInt, so this mapping treats
                        // them as integers, not text.
                        int descriptionV = cursor.getInt(description);
                        int unitV = cursor.getInt(unit);
                        long remindEventIdV = cursor.getLong(remindEventId);
                        anniversaryArrayList.add(new AnniversaryEntity(anniversaryTime3, lovingTime2, descriptionV, unitV, remindEventIdV));
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the list reaches the caller.
                    return anniversaryArrayList;
                }
                finally {
                    cursor.close();
                }
            // This branch takes kind 2, and also any kind other than 0 and 1 when queryList is
            // called directly, since it is public; source is cast to EventDao either way.
            default:
                cursor = DBUtil.query(((EventDao)this.source).database, this.query, false, null);
                try {
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    remindTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remind_time");
                    int remindType = CursorUtil.getColumnIndexOrThrow(cursor, "remind_type");
                    int toTop = CursorUtil.getColumnIndexOrThrow(cursor, "to_top");
                    int toTopTime = CursorUtil.getColumnIndexOrThrow(cursor, "to_top_time");
                    int background = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                    int calendarEventId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_event_id");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int isSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_system");
                    // Same pattern as kind 0: one Event per row, with title and background mapped
                    // to null on SQL NULL.
                    ArrayList<Event> eventArrayList = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        String title2 = cursor.isNull(title) ? null : cursor.getString(title);
                        long eventTime = cursor.getLong(time);
                        long remindTime = cursor.getLong(remindTimeIndex);
                        int remindTypeV = cursor.getInt(remindType);
                        // to_top and is_system are stored as integers; any nonzero value reads as
                        // true.
                        boolean toTopV = cursor.getInt(toTop) != 0;
                        long toTopTimeV = cursor.getLong(toTopTime);
                        String backgroundV = cursor.isNull(background) ? null : cursor.getString(background);
                        long calendarEventIdV = cursor.getLong(calendarEventId);
                        long idV = cursor.getLong(id);
                        boolean isSystemV = cursor.getInt(isSystemIndex) != 0;
                        eventArrayList.add(new Event(title2, eventTime, remindTime, remindTypeV, toTopV, toTopTimeV, backgroundV, calendarEventIdV, idV, isSystemV));
                    }
                    return eventArrayList;
                }
                finally {
                    cursor.close();
                }
        }
    }

    /**
     * Holds the object that owns the database for this kind; only its database field is read.
     */
    public final Object source;
    public final RoomSQLiteQuery query;
    /**
     * Fixed at construction and read by call, finalize and queryList.
     */
    public final int kind;
}
