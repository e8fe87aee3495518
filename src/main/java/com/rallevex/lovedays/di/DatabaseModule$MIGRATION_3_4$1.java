/*
 * Upgrades the database from version 3 to 4 by adding one integer column to events, which every
 * existing row receives as 0.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第四版新增字段
public final class DatabaseModule$MIGRATION_3_4$1 extends Migration {
    public DatabaseModule$MIGRATION_3_4$1() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //event
        db.execSQL("alter table events add column to_top_time INTEGER not null default 0");
    }
}
