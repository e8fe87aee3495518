/*
 * Holds one Room database and builds the objects used to write to it: two adapters, made with the
 * selector numbers 5 and 4, and four reusable statements on the events table. EventStatement kind
 * 0 deletes by id, 1 deletes all system events, 2 sets the pin-to-top fields and 3 sets the
 * background. Callers such as EventDeleter take a statement from here and run it.
 */
package app.event2;

import androidx.room.RoomDatabase;

import album.store.AlbumInsertAdapter;
import album.store.AlbumUpdateAdapter;

public final class EventDao {
  public final RoomDatabase database;

  public final AlbumInsertAdapter insertAdapter;

  public final AlbumUpdateAdapter upsertAdapter;

  public final EventStatement deleteEventStatement;

  public final EventStatement deleteSystemStatement;

  public final EventStatement setTopStatement;

  public final EventStatement setBackgroundStatement;

  public EventDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new AlbumInsertAdapter(this, database, 5);
    this.upsertAdapter = new AlbumUpdateAdapter(this, database, 4);
    this.deleteEventStatement = new EventStatement(database, 0);
    this.deleteSystemStatement = new EventStatement(database, 1);
    this.setTopStatement = new EventStatement(database, 2);
    this.setBackgroundStatement = new EventStatement(database, 3);
  }
}
