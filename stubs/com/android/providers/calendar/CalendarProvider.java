package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's system calendar (authority "com.android.calendar"), which Robolectric
 * does not have: the calendars, events and reminders tables of CalendarContract in an in-memory
 * SQLite database, so what the app writes can be read back. Register it with
 * Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar"). Deleting an
 * event also deletes its reminders, as the system provider does.
 */
public class CalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table calendars (_id integer primary key autoincrement, account_name text, account_type text,"
                + " name text, calendar_displayName text, calendar_color integer, calendar_access_level integer,"
                + " visible integer, calendar_timezone text, canModifyTimeZone integer, ownerAccount text,"
                + " canOrganizerRespond integer, maxReminders integer, allowedReminders text,"
                + " allowedAvailability text, allowedAttendeeTypes text)");
        db.execSQL("create table events (_id integer primary key autoincrement, calendar_id integer, dtstart integer,"
                + " dtend integer, title text, accessLevel integer, eventStatus integer, hasAlarm integer,"
                + " eventTimezone text, availability integer)");
        db.execSQL("create table reminders (_id integer primary key autoincrement, event_id integer, minutes integer,"
                + " method integer)");
        return true;
    }

    /** The table a path names: its first segment. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /** Adds "_id = <id>" when the uri ends in an id. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") and " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        if (table.equals("events")) {
            db.execSQL("delete from reminders where event_id in (select _id from events"
                    + (where == null ? "" : " where " + where) + ")", selectionArgs == null ? new Object[0] : selectionArgs);
        }
        return db.delete(table, where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
