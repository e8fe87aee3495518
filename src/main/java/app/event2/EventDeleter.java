/*
 * Deletes one event row by id, running the DAO's shared delete statement inside a transaction.
 */
package app.event2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDeleter {
  public final EventDao dao;

  public EventDeleter(EventDao dao) {
    this.dao = dao;
  }

  public final void deleteEvent(long eventId) {
    final EventDao dao = this.dao;
    final RoomDatabase database = dao.database;
    // Room rejects this blocking call when it is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final EventStatement statement = dao.deleteEventStatement;
    final SupportSQLiteStatement query = statement.acquire();
    query.bindLong(1, eventId);
    database.beginTransaction();

    try {
      query.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // When the update throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      // In both cases the statement goes back to be shared again. If no row has the id, nothing is
      // deleted and no error is raised.
      database.endTransaction();
      statement.release(query);
    }

    return;
  }
}
