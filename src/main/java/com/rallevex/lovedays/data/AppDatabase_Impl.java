/*
 * Implements AppDatabase. createOpenHelper wires a RoomOpenHelper whose delegate is a
 * SchemaCallback built on this instance, and that callback later hands the opened database back
 * through attach so the base class can store it and start its invalidation tracker. The tracker
 * and clearAllTables cover the same eight tables in the same order. Each DAO accessor creates its
 * DAO at most once, using double-checked locking on this with a volatile field, so every caller
 * shares one instance bound to this database. No type converters, auto-migration specs or auto
 * migrations are declared.
 */
package com.rallevex.lovedays.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import album.store.AlbumDaoHolder;
import album.store.AlbumDaoImpl;
import anniversary.AnniversaryDao;
import app.checklist2.ChecklistDao;
import app.checklist2.ListItemDao;
import app.event2.EventDao;
import app.drarinex.data.DrariNexDaoHolder;
import app.note.NoteDao;
import db.schema.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Cached result of drariNexDao(). It is volatile so the unlocked first read sees a fully built
    * instance.
    */
   public volatile DrariNexDaoHolder checklistDao;

   /**
    * Cached result of anniversaryDao().
    */
   public volatile AnniversaryDao eventDao;

   /**
    * Cached result of eventDao().
    */
   public volatile EventDao albumDao;

   /**
    * Cached result of noteDao().
    */
   public volatile NoteDao listItemDao;

   /**
    * Cached result of albumEntityDao().
    */
   public volatile AlbumDaoHolder loveDaysDao;

   /**
    * Cached result of albumStoreDao().
    */
   public volatile AlbumDaoImpl anniversaryDao;

   /**
    * Cached result of checklistDao().
    */
   public volatile ChecklistDao noteDao;

   /**
    * Cached result of listItemDao().
    */
   public volatile ListItemDao afileDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // RoomOpenHelper takes the two strings as the current and legacy schema identity hashes and
      // checks them against the hash stored in the opened file, so they must change together with
      // the schema.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SchemaCallback(this),
              "973b1d921e01b3d01f55ad4a9452d1f2", "7b17756dab0defabbb6f07ce0ced21ea");
      // The helper opens the file named in the configuration with the callback above, so each
      // create, upgrade and open goes through RoomOpenHelper and on to SchemaCallback.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   /**
    * SchemaCallback.onOpen hands the opened database here: RoomDatabase keeps these members
    * protected.
    */
   public final void attach(SupportSQLiteDatabase db) {
      // Sets the connection the base class works with, then lets the invalidation tracker set up
      // its change tracking on that same connection.
      mDatabase = db;
      internalInitInvalidationTracker(db);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // With no shadow tables or views, both maps stay empty and only the eight named tables are
      // tracked. A table added to the entities must also be added here and to clearAllTables.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lovedays",
              "anniversarys", "events", "notes", "albums", "afiles", "checklists",
              "listItems");
   }

   @Override
   public final void clearAllTables() {
      // Runs blocking SQL, so calling it on the main thread throws from assertNotMainThread.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All eight deletes share one transaction, so either every table is emptied or, if a
         // statement fails, none are.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `lovedays`");
         _db.execSQL("DELETE FROM `anniversarys`");
         _db.execSQL("DELETE FROM `events`");
         _db.execSQL("DELETE FROM `notes`");
         _db.execSQL("DELETE FROM `albums`");
         _db.execSQL("DELETE FROM `afiles`");
         _db.execSQL("DELETE FROM `checklists`");
         _db.execSQL("DELETE FROM `listItems`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even after a failed delete. The full WAL checkpoint writes logged pages back to
         // the main file, and VACUUM then shrinks it, but only when no outer transaction is still
         // open, because SQLite refuses VACUUM inside a transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Every DAO maps to an empty list, so none of them needs a type converter supplied to the
      // builder.
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(DrariNexDaoHolder.class, Collections.emptyList());
      _typeConvertersMap.put(AnniversaryDao.class, Collections.emptyList());
      _typeConvertersMap.put(EventDao.class, Collections.emptyList());
      _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
      _typeConvertersMap.put(AlbumDaoImpl.class, Collections.emptyList());
      _typeConvertersMap.put(AlbumDaoHolder.class, Collections.emptyList());
      _typeConvertersMap.put(ChecklistDao.class, Collections.emptyList());
      _typeConvertersMap.put(ListItemDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // Empty because no auto migrations are declared, which matches the empty list from
      // getAutoMigrations.
      final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
      return _autoMigrationSpecsSet;
   }

   @Override
   public final List<Migration> getAutoMigrations(
           final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList();
   }

   @Override
   public final DrariNexDaoHolder drariNexDao() {
      // This fast path skips locking once the field is set. The second null check inside
      // synchronized stops two threads that both saw null from building two DAOs, and the other
      // seven accessors follow the same pattern.
      if (checklistDao != null) {
         return checklistDao;
      } else {
         synchronized(this) {
            if(checklistDao == null) {
               checklistDao = new DrariNexDaoHolder(this);
            }
            return checklistDao;
         }
      }
   }

   @Override
   public final AnniversaryDao anniversaryDao() {
      if (eventDao != null) {
         return eventDao;
      } else {
         synchronized(this) {
            if(eventDao == null) {
               eventDao = new AnniversaryDao(this);
            }
            return eventDao;
         }
      }
   }

   @Override
   public final EventDao eventDao() {
      if (albumDao != null) {
         return albumDao;
      } else {
         synchronized(this) {
            if(albumDao == null) {
               albumDao = new EventDao(this);
            }
            return albumDao;
         }
      }
   }

   @Override
   public final NoteDao noteDao() {
      if (listItemDao != null) {
         return listItemDao;
      } else {
         synchronized(this) {
            if(listItemDao == null) {
               listItemDao = new NoteDao(this);
            }
            return listItemDao;
         }
      }
   }

   @Override
   public final AlbumDaoHolder albumEntityDao() {
      if (loveDaysDao != null) {
         return loveDaysDao;
      } else {
         synchronized(this) {
            if(loveDaysDao == null) {
               loveDaysDao = new AlbumDaoHolder(this);
            }
            return loveDaysDao;
         }
      }
   }

   @Override
   public final AlbumDaoImpl albumStoreDao() {
      if (anniversaryDao != null) {
         return anniversaryDao;
      } else {
         synchronized(this) {
            if(anniversaryDao == null) {
               anniversaryDao = new AlbumDaoImpl(this);
            }
            return anniversaryDao;
         }
      }
   }

   @Override
   public final ChecklistDao checklistDao() {
      if (noteDao != null) {
         return noteDao;
      } else {
         synchronized(this) {
            if(noteDao == null) {
               noteDao = new ChecklistDao(this);
            }
            return noteDao;
         }
      }
   }

   @Override
   public final ListItemDao listItemDao() {
      if (afileDao != null) {
         return afileDao;
      } else {
         synchronized(this) {
            if(afileDao == null) {
               afileDao = new ListItemDao(this);
            }
            return afileDao;
         }
      }
   }
}
