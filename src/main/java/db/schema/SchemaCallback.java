/*
 * Room's open helper calls this delegate to build, drop and check the eight tables of schema
 * version 8, and every one of those steps reads the single TABLES array, so changing a row there
 * changes creation, dropping and validation together. On a fresh database Room runs
 * createAllTables, and on each open onOpen hands the connection to the generated database class.
 * Around a migration it calls onPreMigrate first and then onValidateSchema, which compares every
 * table found on disk with the one TABLES describes.
 */
package db.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallevex.lovedays.data.AppDatabase_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The open-helper delegate of schema version 8: creates the eight tables on a fresh install and
 * checks after a migration that every table has the columns the entities read and write.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    // Table name, then one column definition each; all columns are NOT NULL.
    private static final String[][] TABLES = {
            {"lovedays", "`title` TEXT", "`time` INTEGER", "`first_user_name` TEXT", "`first_user_avatar` TEXT", "`second_user_name` TEXT", "`second_user_avatar` TEXT", "`background` TEXT", "`background_home` TEXT", "`text_color` INTEGER", "`text_size` INTEGER", "`text_style` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"anniversarys", "`time` INTEGER PRIMARY KEY", "`loving_time` INTEGER", "`description` INTEGER", "`unit` INTEGER", "`remind_event_id` INTEGER"},
            {"events", "`title` TEXT", "`time` INTEGER", "`remind_time` INTEGER", "`remind_type` INTEGER", "`to_top` INTEGER", "`to_top_time` INTEGER", "`background` TEXT", "`calendar_event_id` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`is_system` INTEGER"},
            {"notes", "`title` TEXT", "`content` TEXT", "`contentLess` TEXT", "`createTime` INTEGER", "`modifyTime` INTEGER", "`diaryTime` INTEGER", "`mood` INTEGER", "`weather` INTEGER", "`show` INTEGER", "`sound` TEXT", "`picture` TEXT", "`address` TEXT", "`lon` INTEGER", "`lat` INTEGER", "`draft` INTEGER", "`del` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"albums", "`name` TEXT", "`describe` TEXT", "`cover` TEXT", "`coverId` INTEGER", "`createTime` INTEGER", "`modifyTime` INTEGER", "`imageCount` INTEGER", "`videoCount` INTEGER", "`deleted` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"afiles", "`uri` TEXT", "`createTime` INTEGER", "`addTime` INTEGER", "`modifyTime` INTEGER", "`mediaType` INTEGER", "`duration` INTEGER", "`size` INTEGER", "`deleted` INTEGER", "`albumId` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"checklists", "`name` TEXT", "`describe` TEXT", "`createTime` INTEGER", "`modifyTime` INTEGER", "`total` INTEGER", "`progress` INTEGER", "`background` TEXT", "`background2` TEXT", "`deleted` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"listItems", "`name` TEXT", "`checklistId` INTEGER", "`describe` TEXT", "`createTime` INTEGER", "`modifyTime` INTEGER", "`date` INTEGER", "`address` TEXT", "`background` TEXT", "`checkedIn` INTEGER", "`deleted` INTEGER", "`id` INTEGER PRIMARY KEY AUTOINCREMENT"},
    };

    /**
     * Receives the open database in onOpen; nothing else here reads it.
     */
    public final AppDatabase_Impl database;

    public SchemaCallback(AppDatabase_Impl database) {
        // The version Room compares with the database's stored version to decide whether a
        // migration must run.
        super(8);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
            // Starts at 1 to skip the table name, and only columns after the first get a ", "
            // before them. For anniversarys this builds "CREATE TABLE IF NOT EXISTS `anniversarys`
            // (`time` INTEGER PRIMARY KEY NOT NULL, `loving_time` INTEGER NOT NULL, ...)".
            for (int i = 1; i < table.length; i++) {
                sql.append(i > 1 ? ", " : "").append(table[i]).append(" NOT NULL");
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Must run on every open so the generated database class works on this connection.
        this.database.attach(db);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before the migration steps change the tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            Map<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                // Rebuilds the expected column from its definition. For "`time` INTEGER PRIMARY
                // KEY", parts[0] loses its backticks to give "time", parts[1] "INTEGER" is the
                // type, and the primary-key position is 1. Position 1 is enough because each table
                // has exactly one PRIMARY KEY column; a composite key would need real positions
                // here.
                String[] parts = table[i].split(" ");
                String name = parts[0].replace("`", "");
                columns.put(name, new TableInfo.Column(name, parts[1], true, table[i].contains("PRIMARY KEY") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            // The expected table lists no foreign keys and no indices.
            TableInfo expected = new TableInfo(table[0], columns, Collections.emptySet(), Collections.emptySet());
            TableInfo found = TableInfo.read(db, table[0]);
            // Stops at the first table that differs, and the message holds both table descriptions
            // for comparison.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
