/*
 * Declares the Room database over eight entity tables and exposes one abstract accessor per DAO.
 * AppDatabase_Impl supplies the bodies, creating each DAO lazily so that all callers share this
 * database's connection and change tracking.
 */
package com.rallevex.lovedays.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import album.store.Album2;
import album.store.AlbumDaoHolder;
import album.store.AlbumDaoImpl;
import album.store.AlbumFile;
import anniversary.AnniversaryDao;
import anniversary.AnniversaryEntity;
import app.checklist2.Checklist;
import app.checklist2.ChecklistDao;
import app.checklist2.ListItem;
import app.checklist2.ListItemDao;
import app.event2.Event;
import app.event2.EventDao;
import app.drarinex.data.DrariNexDaoHolder;
import app.drarinex.data.DrariNexData;
import app.note.Note;
import app.note.NoteDao;

/**
 * Version 8 is checked against the version stored on the device when the database opens. With
 * exportSchema false, no schema JSON is written at build time.
 */
@Database(entities = {DrariNexData.class, AnniversaryEntity.class, Event.class,
        Note.class, Album2.class, AlbumFile.class, Checklist.class, ListItem.class}, version = 8, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DrariNexDaoHolder drariNexDao();

    public abstract AnniversaryDao anniversaryDao();

    public abstract EventDao eventDao();

    public abstract NoteDao noteDao();

    public abstract AlbumDaoHolder albumEntityDao();

    public abstract AlbumDaoImpl albumStoreDao();

    public abstract ChecklistDao checklistDao();

    public abstract ListItemDao listItemDao();
}
