/*
 * Upgrades the database from version 6 to 7 by creating two tables, albums and afiles, instead of
 * altering existing ones. Both have an autoincrement integer id and mark every column NOT NULL.
 * Each afiles row refers to an album through albumId, but no foreign key or index is declared, so
 * that link is kept only by the code that writes rows.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第七版新增表
public final class DatabaseModule$MIGRATION_6_7$1 extends Migration {
    public DatabaseModule$MIGRATION_6_7$1() {
        super(6, 7);
    }

    /**
     * IF NOT EXISTS lets the step pass when a table is already present; Room then checks the
     * resulting schema against its entities, so names, types and nullability here must match them.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //相册
        db.execSQL("CREATE TABLE IF NOT EXISTS albums (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                describe TEXT NOT NULL,\n" +
                "                cover TEXT NOT NULL,\n" +
                "                coverId INTEGER NOT NULL,\n" +
                "                createTime INTEGER NOT NULL,\n" +
                "                modifyTime INTEGER NOT NULL,\n" +
                "                imageCount INTEGER NOT NULL,\n" +
                "                videoCount INTEGER NOT NULL,\n" +
                "                deleted INTEGER NOT NULL)");
        //图片/视频
        db.execSQL("CREATE TABLE IF NOT EXISTS afiles (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                uri TEXT NOT NULL,\n" +
                "                createTime INTEGER NOT NULL,\n" +
                "                addTime INTEGER NOT NULL,\n" +
                "                modifyTime INTEGER NOT NULL,\n" +
                "                mediaType INTEGER NOT NULL,\n" +
                "                duration INTEGER NOT NULL,\n" +
                "                size INTEGER NOT NULL,\n" +
                "                deleted INTEGER NOT NULL,\n" +
                "                albumId INTEGER NOT NULL)");
    }
}
