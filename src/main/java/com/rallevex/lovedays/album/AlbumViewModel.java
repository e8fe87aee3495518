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

/**
 * Holds the album and file stores and the note repository for the album list screen.
 */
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
        // The item source is built on first access, not when the view model is created.
        this.lazyItems = LazyKt.lazy(new AlbumPagingProvider(this, 1));
    }
}
