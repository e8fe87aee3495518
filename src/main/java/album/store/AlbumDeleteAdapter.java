/*
 * Binds AlbumFile rows to a Room statement whose SQL depends on kind: kind 0 deletes by id, and
 * any other kind rewrites every column of the matching row. Room calls createQuery to prepare the
 * statement and then bind once per entity, so both methods must take the same branch for a given
 * kind.
 */
package album.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The `afiles` rows' adapter: kind 0 deletes a file by its id, any other kind updates every column
 * of the file with that id (a move sets a new albumId).
 */
public final class AlbumDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public AlbumDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AlbumFile file = (AlbumFile) entity;
        if (this.kind == 0) {
            statement.bindLong(1, file.id);
            return;
        }
        // uri is the only object-typed column, so a null uri is bound as SQL NULL explicitly.
        if (file.uri == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, file.uri);
        }
        statement.bindLong(2, file.createTime);
        statement.bindLong(3, file.addTime);
        statement.bindLong(4, file.modifyTime);
        statement.bindLong(5, file.mediaType);
        statement.bindLong(6, file.duration);
        statement.bindLong(7, file.size);
        statement.bindLong(8, file.deleted ? 1 : 0);
        statement.bindLong(9, file.albumId);
        statement.bindLong(10, file.id);
        // Parameter 10 sets id to its own value and parameter 11 selects the row by that value, so
        // an update never changes a file's id.
        statement.bindLong(11, file.id);
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "DELETE FROM `afiles` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `afiles` SET `uri` = ?,`createTime` = ?,`addTime` = ?,`modifyTime` = ?,`mediaType` = ?,`duration` = ?,`size` = ?,`deleted` = ?,`albumId` = ?,`id` = ? WHERE `id` = ?";
    }
}
