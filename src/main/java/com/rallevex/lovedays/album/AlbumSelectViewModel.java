/*
 * Holds the state for choosing a target album for files. album, afiles and afile come from saved
 * state, and the list items are built lazily by AlbumSelectSource. saveSelection refuses to run
 * while a move is under way and launches AlbumSelectSaveCoroutine on the default dispatcher with
 * the caller's lists and the target album.
 */
package com.rallevex.lovedays.album;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.album.ui2.AlbumSelectSaveCoroutineKt;
import app.album.ui2.AlbumSelectSaveAction;
import app.album.ui2.AlbumSelectSource;

import album.store.AlbumDao;
import album.store.AlbumStore;

import app.media.model.AlbumModel;
import app.media.model.FileModel;

import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlbumSelectViewModel extends BaseViewModel {
    public final AlbumStore repository;

    public final AlbumDao afileRepository;

    public AlbumModel album;

    public final List afiles;

    public final Lazy lazyItems;

    public final FileModel afile;

    public boolean isMoving;

    public AlbumSelectViewModel(Application application, SavedStateHandle savedStateHandle,
            AlbumDao afileRepository, AlbumStore repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(afileRepository, "afileRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.afileRepository = afileRepository;
        // Null when the key is absent; unlike afile, no default is supplied.
        this.album = (AlbumModel) savedStateHandle.get("album");
        // Null when no file list was passed.
        this.afiles = (List) savedStateHandle.get("afiles");
        FileModel tmp = (FileModel) savedStateHandle.get("afile");
        if (tmp == null) {
            // An empty FileModel stands in when no single file was passed, so afile is never null.
            tmp = new FileModel((String)null, 0L, 0L, 0L, (com.rallevex.lovedays.media.model.MediaType)null, 0L, 0L, false, 0L, 0L, false, 16383);
        }
        this.afile = tmp;
        // Items are built on first access, after the fields above are set.
        this.lazyItems = LazyKt.lazy(new AlbumSelectSource(this, 1));
    }

    public final void saveSelection(boolean globalMove, ArrayList selectedAFiles, ArrayList notRepeatList,
            AlbumModel move2Album, AlbumSelectSaveAction action) {
        Intrinsics.checkNotNullParameter(notRepeatList, "notRepeatList");
        Intrinsics.checkNotNullParameter(move2Album, "move2Album");
        // While isMoving is true, further calls return at once, so a repeated tap starts only one
        // save.
        if (isMoving) {
            return;
        }
        isMoving = true;
        // Launched in viewModelScope on the default dispatcher, so the save is cancelled if the
        // model is cleared; notRepeatList and move2Album are null-checked above, but
        // selectedAFiles and action are not.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> AlbumSelectSaveCoroutineKt.AlbumSelectSaveCoroutine(this, move2Album, notRepeatList, selectedAFiles,
                        globalMove, action, continuation));
    }
}
