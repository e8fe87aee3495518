/*
 * Upgrades the database from version 7 to 8 by creating the checklists and listItems tables. Each
 * listItems row names its list through checklistId, with no foreign key or index declared, and
 * both tables keep createTime, modifyTime and a deleted column.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第八版新增表
public final class DatabaseModule$MIGRATION_7_8$1 extends Migration {
    public DatabaseModule$MIGRATION_7_8$1() {
        super(7, 8);
    }

    /**
     * No column has a default, so every insert must supply all of them; IF NOT EXISTS keeps this
     * from failing on a table that already exists, and Room checks the result against its entities
     * once migrate returns.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //清单
        db.execSQL("CREATE TABLE IF NOT EXISTS checklists (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                describe TEXT NOT NULL,\n" +
                "                createTime INTEGER NOT NULL,\n" +
                "                modifyTime INTEGER NOT NULL,\n" +
                "                total INTEGER NOT NULL,\n" +
                "                progress INTEGER NOT NULL,\n" +
                "                background TEXT NOT NULL,\n" +
                "                background2 TEXT NOT NULL,\n" +
                "                deleted INTEGER NOT NULL)");
        //清单项目
        db.execSQL("CREATE TABLE IF NOT EXISTS listItems (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                checklistId INTEGER NOT NULL,\n" +
                "                describe TEXT NOT NULL,\n" +
                "                createTime INTEGER NOT NULL,\n" +
                "                modifyTime INTEGER NOT NULL,\n" +
                "                date INTEGER NOT NULL,\n" +
                "                address TEXT NOT NULL,\n" +
                "                background TEXT NOT NULL,\n" +
                "                checkedIn INTEGER NOT NULL,\n" +
                "                deleted INTEGER NOT NULL)");
    }
}
