/*
 * Upgrades the database from version 5 to 6, adding a text column to notes and an integer column
 * to lovedays, filled with an empty string and 0 in existing rows.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第六版新增字段
public final class DatabaseModule$MIGRATION_5_6$1 extends Migration {
    public DatabaseModule$MIGRATION_5_6$1() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //note
        db.execSQL("alter table notes add column contentLess TEXT not null default ''");
        // loving day
        db.execSQL("alter table lovedays add column text_style INTEGER not null default 0");
    }
}
