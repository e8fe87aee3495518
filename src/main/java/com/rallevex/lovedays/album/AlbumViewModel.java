/*
 * Backs the album list. Items come from a paging provider built lazily; updateAlbum writes every
 * field of an album back to its row; deleteAlbum removes the album row and, for DELETE, the rows
 * of its files. Both writes block the caller and go straight through Room's pooled prepared
 * statements, each in its own transaction.
 */
package com.rallevex.lovedays.album;

import android.app.Application;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.album.ui2.AlbumPagingProvider;

import app.note.NoteRepository;

import album.store.AlbumDao;
import album.store.AlbumStore;

import kotlin.Lazy;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import album.store.Album2;
import app.data.AlbumOperation;
import app.media.model.AlbumModel;

public final class AlbumViewModel extends BaseViewModel {
    public final AlbumStore repository;

    public final AlbumDao afileRepository;

    public final NoteRepository noteRepository;

    public final Lazy lazyItems;

    public AlbumViewModel(AlbumStore repository, AlbumDao afileRepository,
            NoteRepository noteRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(afileRepository, "afileRepository");
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        this.repository = repository;
        this.afileRepository = afileRepository;
        this.noteRepository = noteRepository;
        // The paging source is created on first access.
        this.lazyItems = LazyKt.lazy(new AlbumPagingProvider(this, 1));
    }

    /** Writes the album's fields (e.g. a new name or cover) to its row; call off the main thread. */
    public final void updateAlbum(AlbumModel album) {
        // Every model field is copied, so fields the caller did not change are written back as
        // they are.
        repository.updateAlbum(new Album2(album.name, album.describe, album.cover, album.coverId, album.createTime,
                album.modifyTime, album.imageCount, album.videoCount, album.deleted, album.id));
    }

    /**
     * Deletes the album's row and, for {@link AlbumOperation#DELETE}, the rows of its files
     * ("delete from albums where id = ?", "delete from afiles where albumId = ?"); call off the
     * main thread.
     */
    public final void deleteAlbum(long albumId, AlbumOperation operation) {
        RoomDatabase database = repository.dao.__db;
        // Throws if called inside a suspending Room transaction, where starting a blocking
        // transaction would deadlock.
        database.assertNotSuspendingTransaction();
        // Statements come from a shared pool; the finally pairs acquire with release even when the
        // delete throws.
        SupportSQLiteStatement albumStatement = repository.dao.deleteByIdStatement.acquire();
        // Binds the single placeholder, which takes index 1.
        albumStatement.bindLong(1, albumId);
        database.beginTransaction();
        try {
            albumStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran first.
            database.endTransaction();
            repository.dao.deleteByIdStatement.release(albumStatement);
        }
        // For any other operation, the files' rows are left in place.
        if (operation == AlbumOperation.DELETE) {
            RoomDatabase filesDatabase = afileRepository.daoHolder.database;
            SupportSQLiteStatement filesStatement = afileRepository.daoHolder.deleteByAlbumIdStatement.acquire();
            filesStatement.bindLong(1, albumId);
            // A separate transaction: if this one fails, the album row is already gone while its
            // files remain.
            filesDatabase.beginTransaction();
            try {
                filesStatement.executeUpdateDelete();
                filesDatabase.setTransactionSuccessful();
            } finally {
                filesDatabase.endTransaction();
                afileRepository.daoHolder.deleteByAlbumIdStatement.release(filesStatement);
            }
        }
    }
}
