/*
 * Supplies the SQL text for Room's shared, reusable statements on the events table, chosen by the
 * kind number given at construction.
 */
package app.event2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventStatement extends SharedSQLiteStatement {
  public final int kind;

  public EventStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  // The kind selects which statement on the events table this instance prepares.
  @Override
  public final String createQuery() {
    switch(kind) {
      case 0:
        return "delete from events where id =?";
      case 1:
        return "delete from " + "events where is_system = 1";
      case 2:
        return "update events set to_top =?, to_top_time=? where id = ?";
      // Any kind other than 0, 1 or 2 falls through to the background update, which binds
      // background first and id second.
      default:
        return "update events set background =? where id = ?";
    }
  }
}
