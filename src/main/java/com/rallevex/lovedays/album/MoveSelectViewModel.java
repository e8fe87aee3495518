/*
 * Backs choosing files to move out of an album. The album is read from saved state, files is the
 * repository query for that album's id mapped through LambdaAdapter, and selectedCount starts at 0
 * for the screen to update as files are picked.
 */
package com.rallevex.lovedays.album;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.rallevex.lovedays.ui.activity.BaseViewModel;


import app.album.ui2.LambdaAdapter;

import album.store.AlbumDao;
import album.store.AlbumStore;

import app.media.model.AlbumModel;
import kotlin.jvm.internal.Intrinsics;

public final class MoveSelectViewModel extends BaseViewModel {
    public final AlbumDao repository;

    public final AlbumStore albumRepository;

    public AlbumModel album;

    public final LiveData files;

    public final MutableLiveData selectedCount;

    public MoveSelectViewModel(Application application, SavedStateHandle savedStateHandle,
            AlbumDao repository, AlbumStore albumRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        // There is no default: a missing "album" entry leaves album null, and the id read on the
        // next line then throws.
        this.album = (AlbumModel) savedStateHandle.get("album");
        // The query is keyed by the id read at construction; reassigning album later does not
        // re-query.
        this.files = Transformations.map(repository.getAlbumFiles(album.id), new LambdaAdapter(this, 3));
        // Starts at 0, so an observer sees a count before anything is picked.
        this.selectedCount = new MutableLiveData(0);
    }
}
