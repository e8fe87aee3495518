/*
 * Builds the app's Room database on a Robolectric file with the same migration chain the app
 * registers, then checks the created tables, an upgrade from version 1, and a write-and-read cycle
 * for each table. open() is the one place a database is built and stored in the field, so tearDown
 * can close whatever a test opened. A test that needs an existing file must write it before
 * calling open(). Most reads go through call(), which passes raw SQL to a query callable over a
 * DAO and turns its result into a list.
 */
package com.rallevex.lovedays.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.store.Album2;
import album.store.AlbumDao;
import album.store.AlbumFile;
import album.store.AlbumQueryCallable;
import album.store.AlbumStore;
import anniversary.AnniversaryDao;
import anniversary.AnniversaryEntity;
import app.checklist2.Checklist;
import app.checklist2.ChecklistRemover;
import app.checklist2.ListItem;
import app.checklist2.ListItemDao;
import app.checklist2.ListItemQuery;
import app.di.DatabaseModule;
import app.drarinex.data.DrariNexDaoHolder;
import app.drarinex.data.DrariNexData;
import app.event2.Event;
import app.event2.EventDao;
import app.event2.EventDeleter;
import app.note.Note;
import app.note.NoteDao;

/** The Room data layer, built the way SingletonValueProvider builds it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private Context context;
    /**
     * Set only by open(); it stays null in a test that never opens, which is why tearDown checks
     * it.
     */
    private AppDatabase database;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        if (database != null) {
            // Closing releases the connection to lovedays.db; without it the open database would
            // outlive the test.
            database.close();
        }
    }

    private AppDatabase open() {
        // The file name must match the one the migration test writes by hand, or Room would create
        // a new database instead of upgrading that one. allowMainThreadQueries lets the tests call
        // DAOs directly on the test thread, which Room rejects by default.
        database = Room.databaseBuilder(context, AppDatabase.class, "lovedays.db")
                .addMigrations(DatabaseModule.MIGRATION_1_2, DatabaseModule.SECOND_MIGRATION, DatabaseModule.THIRD_MIGRATION,
                        DatabaseModule.FOURTH_MIGRATION, DatabaseModule.FIFTH_MIGRATION, DatabaseModule.SIXTH_MIGRATION,
                        DatabaseModule.SEVENTH_MIGRATION)
                .allowMainThreadQueries().build();
        return database;
    }

    private static List<?> call(Object dao, String sql, int kind) throws Exception {
        // The SQL has no bind arguments, so acquire is given 0. Kinds below 3 return a List and
        // are cast. Any other kind returns a single object, wrapped in a one-element list so
        // callers can use get(0) either way, even when that object is null.
        Object result = new AlbumQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), kind).call();
        return kind < 3 ? (List<?>) result : Arrays.asList(result);
    }

    @Test
    public void freshInstallCreatesAllEightTables() {
        // The filter drops SQLite's own tables, Room's bookkeeping tables and android_metadata, so
        // only entity tables remain; ordering by name makes the comparison independent of creation
        // order.
        Cursor cursor = open().getOpenHelper().getReadableDatabase()
                .query("select name from sqlite_master where type='table' and name not like 'sqlite%' and name not like 'room%' and name != 'android_metadata' order by name");
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals(Arrays.asList("afiles", "albums", "anniversarys", "checklists", "events", "listItems", "lovedays", "notes"), names);
    }

    @Test
    public void versionOneDatabaseMigratesToEightAndKeepsItsRows() throws Exception {
        // Writes a version 1 schema of four tables straight into the file open() will use, with no
        // AppDatabase involved.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("lovedays.db"), null);
        v1.execSQL("CREATE TABLE lovedays (title TEXT NOT NULL, time INTEGER NOT NULL, first_user_name TEXT NOT NULL, first_user_avatar TEXT NOT NULL, second_user_name TEXT NOT NULL, second_user_avatar TEXT NOT NULL, background TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        v1.execSQL("CREATE TABLE anniversarys (time INTEGER PRIMARY KEY NOT NULL, loving_time INTEGER NOT NULL, description INTEGER NOT NULL, unit INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE events (title TEXT NOT NULL, time INTEGER NOT NULL, remind_time INTEGER NOT NULL, remind_type INTEGER NOT NULL, to_top INTEGER NOT NULL, background TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        v1.execSQL("CREATE TABLE notes (title TEXT NOT NULL, content TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        v1.execSQL("INSERT INTO lovedays VALUES ('us', 19000, 'A', 'a.png', 'B', 'b.png', 'bg', 1)");
        v1.execSQL("INSERT INTO events VALUES ('trip', 19100, 0, 1, 0, 'sea', 5)");
        // setVersion stores the user_version that Room reads, so at 1 the next open runs the
        // registered migrations from version 1 upward.
        v1.setVersion(1);
        v1.close();

        AppDatabase db = open();
        // lovedays is read with kind 3, a single-row result. The version 1 row had no text size or
        // colour columns, so 24 and the colour value asserted below are what the migrations fill
        // in.
        DrariNexData day = (DrariNexData) call(db.drariNexDao(), "select * from lovedays", 3).get(0);
        assertEquals("us", day.title);
        assertEquals(19000, day.epochDays);
        assertEquals(24, day.textSize);
        assertEquals(0xffffffff, day.textColor);
        Event event = (Event) call(db.eventDao(), "select * from events", 2).get(0);
        assertEquals("trip", event.title);
        // calendarEventId did not exist in version 1, so -1 comes from the migration, while the
        // explicit id 5 survives as eventId.
        assertEquals(-1, event.calendarEventId);
        assertEquals(5, event.eventId);
    }

    @Test
    public void checklistAndItemsRoundTrip() throws Exception {
        AppDatabase db = open();
        // insert returns the new row id, which links the items below to this checklist.
        long listId = db.checklistDao().insert(new Checklist("Trips", "", 1, 0, 0, 0, "", "", false, 0));
        ListItemDao items = db.listItemDao();
        items.insert(Arrays.asList(new ListItem("Sea", listId, "", 1, 0, 0, "", "", false, false, 0),
                new ListItem("Hills", listId, "", 2, 0, 0, "", "", true, false, 0)));
        // One placeholder, so acquire is told 1 argument; ordering by createTime is expected to
        // place Hills second.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from listItems where checklistId=? order by createTime", 1);
        query.bindLong(1, listId);
        List<?> rows = (List<?>) new ListItemQuery(items, query, 0).call();
        assertEquals(2, rows.size());
        assertEquals("Hills", ((ListItem) rows.get(1)).name);
        assertTrue(((ListItem) rows.get(1)).checkedIn);

        Checklist renamed = new Checklist("Travel", "", 1, 5, 2, 1, "", "", false, listId);
        // update returns the number of rows changed, so 1 means exactly one stored checklist
        // matched the renamed object.
        assertEquals(1, new ChecklistRemover(db.checklistDao()).update(renamed));
        Cursor cursor = db.query("select name, progress from checklists", null);
        cursor.moveToFirst();
        assertEquals("Travel", cursor.getString(0));
        assertEquals(1, cursor.getInt(1));
        cursor.close();
    }

    @Test
    public void noteRoundTrip() {
        NoteDao notes = open().noteDao();
        notes.insertAdapter.insert(new Note("t", "c", "c", 1, 1, 150, 0, 0, true, "", "[\"p.jpg\"]", "", 0, 0, false, false, 0));
        notes.insertAdapter.insert(new Note("draft", "c", "c", 2, 2, 160, 0, 0, true, "", "", "", 0, 0, true, false, 0));
        // Both notes fall between 100 and 200 (days 150 and 160), yet the count is 1. The second
        // note, titled draft, differs in a flag and is expected to be left out.
        assertEquals(1, notes.countInDateRange(100, 200));
        // Only the note whose picture column is non-empty adds a path.
        assertEquals(Arrays.asList("[\"p.jpg\"]"), notes.getPicturePaths());
    }

    @Test
    public void eventRoundTrip() throws Exception {
        EventDao events = open().eventDao();
        long id = events.insertAdapter.insertAndReturnId(new Event("trip", 19100, 0, 1, false, 0, "sea", -1, 0, false));
        // handle updates by primary key and returns the changed row count, so passing the id from
        // the insert makes it hit the stored row.
        assertEquals(1, events.upsertAdapter.handle(new Event("trip 2", 19100, 0, 1, true, 9, "sea", 7, id, false)));
        Event stored = (Event) call(events, "select * from events", 2).get(0);
        assertEquals("trip 2", stored.title);
        assertEquals(7, stored.calendarEventId);
        new EventDeleter(events).deleteEvent(id);
        assertTrue(call(events, "select * from events", 2).isEmpty());
    }

    @Test
    public void loveDayRoundTrip() throws Exception {
        DrariNexDaoHolder dao = open().drariNexDao();
        // On an empty table the single-row query yields null, which call wraps into a list holding
        // null.
        assertNull(call(dao, "select * from lovedays", 3).get(0));
        dao.insertionAdapter.insert(new DrariNexData("us", 19000, "A", "", "B", "", "", "", -1, 24, 0, 0));
        assertEquals("A", ((DrariNexData) call(dao, "select * from lovedays", 3).get(0)).firstUserName);
    }

    @Test
    public void albumRoundTrip() {
        AlbumStore albums = new AlbumStore(open().albumStoreDao());
        long id = albums.insertAlbum(new Album2("Default", "", "", 0, 100000000000000L, 0, 0, 0, false, 0));
        Album2 stored = albums.selectLatestAlbum();
        assertEquals(id, stored.id);
        // A negative count is written here, and the test expects it to read back as 0.
        stored.imageCount = -3;
        assertEquals(1, albums.updateAlbum(stored));
        assertEquals(0, albums.selectLatestAlbum().imageCount);
    }

    @Test
    public void albumFilesRoundTrip() throws Exception {
        AlbumDao files = new AlbumDao(open().albumEntityDao());
        files.daoHolder.albumInserter.insert(Arrays.asList(new AlbumFile("a.jpg", 1, 1, 1, 0, 0, 10, false, 3, 0),
                new AlbumFile("b.jpg", 2, 2, 2, 0, 0, 10, false, 4, 0)));
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from afiles where albumId=? order by createTime desc", 1);
        query.bindLong(1, 3);
        // Only one of the two inserted files is expected in album 3.
        List<?> inAlbum = (List<?>) new AlbumQueryCallable(files.daoHolder, query, 0).call();
        assertEquals(1, inAlbum.size());
        AlbumFile moved = (AlbumFile) inAlbum.get(0);
        moved.albumId = 4;
        assertEquals(1, files.daoHolder.updateAdapter.handle(moved));
        // handleAlbums runs after the row update; the final query expects exactly one file in
        // album 4.
        files.handleAlbums(Arrays.asList(moved));
        assertEquals(1, call(files.daoHolder, "select * from afiles where albumId=4", 0).size());
    }

    @Test
    public void anniversaryRoundTrip() throws Exception {
        AnniversaryDao dao = open().anniversaryDao();
        dao.insertAdapter.insert(new AnniversaryEntity(19100, 19000, 2, 1, -1));
        // Kind 1 returns a list; with a single row, the ascending order only fixes what index 0
        // holds.
        List<?> rows = call(dao, "select * from anniversarys order by time asc", 1);
        assertEquals(19000, ((AnniversaryEntity) rows.get(0)).lovingTime);
    }
}
