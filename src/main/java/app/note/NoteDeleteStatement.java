/*
 * Supplies Room with one of three fixed delete statements, chosen by the kind number. Kind 0
 * clears the notes table and kind 1 deletes the row whose id is bound at index 1. Any other value
 * deletes the rows with one fixed createTime.
 */
package app.note;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NoteDeleteStatement extends SharedSQLiteStatement {

    // Selects which delete statement this instance builds.
    public final int kind;

    public NoteDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from notes";
            case 1:
                return "delete from notes where id = ?";
            default:
                return "delete from notes where createTime=1644999732580";
        }
    }
}
