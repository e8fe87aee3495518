/*
 * Upgrades the database from version 4 to 5 by adding thirteen columns to notes, one statement
 * each because SQLite's ALTER TABLE adds a single column per statement.
 */
package com.rallevex.lovedays.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 数据库第五版新增字段
public final class DatabaseModule$MIGRATION_4_5$1 extends Migration {
    public DatabaseModule$MIGRATION_4_5$1() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        //note
        db.execSQL("alter table notes add column createTime INTEGER not null default 0");
        db.execSQL("alter table notes add column modifyTime INTEGER not null default 0");
        db.execSQL("alter table notes add column diaryTime INTEGER not null default 0");
        db.execSQL("alter table notes add column mood INTEGER not null default 0");
        db.execSQL("alter table notes add column weather INTEGER not null default 0");
        db.execSQL("alter table notes add column show INTEGER not null default 0");
        // Text columns default to an empty string and integer ones to 0, so older notes satisfy
        // NOT NULL without a separate data pass.
        db.execSQL("alter table notes add column sound TEXT not null default ''");
        db.execSQL("alter table notes add column picture TEXT not null default ''");
        db.execSQL("alter table notes add column address TEXT not null default ''");
        // lon and lat are INTEGER columns, so existing notes read both back as 0.
        db.execSQL("alter table notes add column lon INTEGER not null default 0");
        db.execSQL("alter table notes add column lat INTEGER not null default 0");
        db.execSQL("alter table notes add column draft INTEGER not null default 0");
        db.execSQL("alter table notes add column del INTEGER not null default 0");
    }
}
