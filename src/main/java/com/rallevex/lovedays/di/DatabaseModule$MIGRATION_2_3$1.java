/*
 * Upgrades the database from version 2 to 3, adding an integer column to events and a text column
 * to lovedays; existing rows get 0 and an empty string.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第三版新增字段
public final class DatabaseModule$MIGRATION_2_3$1 extends Migration {
    public DatabaseModule$MIGRATION_2_3$1() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //event
        db.execSQL("alter table events add column is_system INTEGER not null default 0");
        // loving day
        db.execSQL("alter table lovedays add column background_home varchar(1024) not null default ''");
    }
}
