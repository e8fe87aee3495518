/*
 * Supplies SQL to Room's SharedSQLiteStatement for deleting checklists. Variant 0 deletes every
 * row, and any other variant deletes the single row whose id is bound to the placeholder.
 */
package app.checklist2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteChecklistStatement extends SharedSQLiteStatement {
    public final int variant;

    public DeleteChecklistStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    public final String createQuery() {
        return this.variant != 0 ? "delete from checklists where id=?" : "delete from checklists";
    }
}
