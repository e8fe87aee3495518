/*
 * Supplies SQL for deleting list items. Variant 0 clears the whole table, and variant 1 deletes
 * the row whose id is bound. Every other variant, including 2 and any negative value, deletes all
 * items with the bound checklistId.
 */
package app.checklist2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ListItemDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public ListItemDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    public final String createQuery() {
        String str = "delete from listItems";
        switch (this.variant) {
            case 0:
                break;
            case 1:
                str = "delete from listItems where id=?";
                break;
            // Every variant other than 0 and 1 reaches this branch.
            default:
                str = "delete from listItems where checklistId=?";
                break;
        }
        return str;
    }
}
