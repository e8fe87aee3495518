/*
 * Supplies cover choices for one album. The album comes from saved state, or from an empty
 * AlbumModel when none is stored, and cover is either filled by CoverThemeLoader on IO or mapped
 * from the repository's file query through LambdaAdapter. The source is chosen once, in the
 * constructor.
 */
package com.rallevex.lovedays.album;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.ui.activity.BaseViewModel;


import app.album.ui2.CoverThemeLoader;
import app.album.ui2.LambdaAdapter;

import app.note.NoteRepository;

import album.store.AlbumDao;

import app.media.model.AlbumModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoverViewModel extends BaseViewModel {
    public final AlbumModel album;

    public final LiveData cover;

    public final NoteRepository noteRepository;

    public CoverViewModel(AlbumDao repository, NoteRepository noteRepository,
            Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.noteRepository = noteRepository;
        // A missing entry falls back to an empty AlbumModel, so the createTime check below never
        // reads null.
        AlbumModel tmp = (AlbumModel) savedStateHandle.get("album");
        if (tmp == null) {
            tmp = new AlbumModel((String)null, (String)null, (String)null, 0L, 0L, 0L, 0, 0, false, 0L, 2047);
        }
        this.album = tmp;
        LiveData fileLiveData;
        // This creation time marks an album whose files are loaded in the background instead of from the repository
        if (album.createTime == 100000000000000L) {
            MutableLiveData coverLiveData = new MutableLiveData();
            // Runs in viewModelScope, so loading stops when the model is cleared; cover is empty
            // until the loader posts.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverThemeLoader(coverLiveData, this, null));
            fileLiveData = coverLiveData;
        } else {
            // Keyed by the album id as read here; the repository itself is not kept.
            fileLiveData = Transformations.map(repository.getAlbumFiles(album.id), new LambdaAdapter(this, 2));
        }
        this.cover = fileLiveData;
    }
}
