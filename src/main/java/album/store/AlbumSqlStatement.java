/*
 * Shared Room statement on table afiles whose SQL depends on kind: delete all rows, delete by id,
 * delete by albumId, or reassign a row's albumId.
 */
package album.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlbumSqlStatement extends SharedSQLiteStatement {
    public AlbumSqlStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch(this.kind) {
            case 0:
                return "delete from afiles";
            case 1:
                return "delete from afiles where id = ?";
            case 2:
                return "delete from afiles where albumId = ?";
            default:
                return "update afiles set albumId=? where id=?";
        }
    }

    // Selects which statement createQuery builds
    public final int kind;
}
