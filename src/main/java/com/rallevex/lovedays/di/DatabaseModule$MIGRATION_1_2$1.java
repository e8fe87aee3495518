/*
 * Upgrades the Room database from version 1 to 2 by adding four columns to three existing tables,
 * each NOT NULL with a default so rows already stored get a value.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第二版新增字段
public final class DatabaseModule$MIGRATION_1_2$1 extends Migration {
    public DatabaseModule$MIGRATION_1_2$1() {
        // Room chains this step with later ones when it opens a version 1 database for a newer
        // version.
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // anniversary
        db.execSQL("alter table anniversarys add column remind_event_id INTEGER not null default -1");
        // event
        db.execSQL("alter table events add column calendar_event_id INTEGER not null default -1");
        // loving day
        db.execSQL("alter table lovedays add column text_color INTEGER not null default 0xffffffff");
        db.execSQL("alter table lovedays add column text_size INTEGER not null default 24");
    }
}
