/*
 * Runs album-file work on the Room database held by an AlbumDaoHolder: a batch passed to one of
 * its adapters inside a transaction, and an observable query of one album's files, newest first.
 */
package album.store;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDao {
    public AlbumDao(AlbumDaoHolder albumDaoHolder) {
        this.daoHolder = albumDaoHolder;
    }

    public final void handleAlbums(List afiles) {
        Intrinsics.checkNotNullParameter(afiles, "afiles");
        AlbumDaoHolder albumDaoHolder = this.daoHolder;
        albumDaoHolder.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if handleMultiple returns, so an exception
        // leaves the transaction unmarked and endTransaction in finally rolls the whole batch
        // back.
        albumDaoHolder.database.beginTransaction();
        try {
            albumDaoHolder.deleteAllStatement.handleMultiple(afiles);
            albumDaoHolder.database.setTransactionSuccessful();
        } finally {
            albumDaoHolder.database.endTransaction();
        }
    }

    public final LiveData getAlbumFiles(long albumId) {
        AlbumDaoHolder albumDaoHolder = this.daoHolder;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from afiles where albumId=? order by createTime desc", 1);
        acquire.bindLong(1, albumId);
        // The LiveData re-runs the query whenever table afiles is invalidated; AlbumQueryCallable
        // kind 0 maps each row to an AlbumFile.
        return albumDaoHolder.database.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new AlbumQueryCallable(albumDaoHolder, acquire, 0));
    }

    public final AlbumDaoHolder daoHolder;
}
