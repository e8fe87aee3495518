package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media provider (authority "media"), which a JVM host does not have:
 * one in-memory table of images and videos queried through MediaStore's images, video and files
 * URIs (media_type 1 = image, 3 = video), rows added with insert (as a camera capture or a saved
 * picture does), and a row's file opened: its _data path, or for a row the app inserted without one,
 * a file under the app's cache directory, so what the app writes can be read back. A test registers it with
 * Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table files (_id integer primary key autoincrement, _data text, _display_name text, title text,"
                + " mime_type text, media_type integer, _size integer default 0, duration integer default 0,"
                + " date_added integer default 0, date_modified integer default 0, datetaken integer default 0,"
                + " bucket_id integer default 0, bucket_display_name text, relative_path text)");
        return true;
    }

    /** 1 for the images table, 3 for video, 0 for the files table (both). */
    static int mediaType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.contains("/images/") ? 1 : path.contains("/video/") ? 3 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        int type = mediaType(uri);
        StringBuilder where = new StringBuilder(type == 0 ? "1" : "media_type=" + type);
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            where.append(" and _id=").append(ContentUris.parseId(uri));
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(" and (").append(selection).append(")");
        }
        return db.query("files", projection, where.toString(), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int type = mediaType(uri);
        if (!row.containsKey(MediaStore.Files.FileColumns.MEDIA_TYPE)) {
            row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type);
        }
        long id = db.insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, "_id=" + ContentUris.parseId(uri), null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", "_id=" + ContentUris.parseId(uri), null);
    }

    @Override
    public String getType(Uri uri) {
        Cursor cursor = query(uri, new String[] {"mime_type"}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor cursor = query(uri, new String[] {"_data"}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = cursor.getString(0) != null ? new File(cursor.getString(0))
                    : new File(getContext().getCacheDir(), "media-standin/" + ContentUris.parseId(uri));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } finally {
            cursor.close();
        }
    }
}
