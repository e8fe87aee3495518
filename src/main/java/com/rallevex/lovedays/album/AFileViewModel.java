/*
 * Backs the album-file editing screen. album and is_new come from saved state; mergedFiles is a
 * MediatorLiveData with one source, which is either a background CoverSyncJob or the repository's
 * file query for the album; notes come from the note repository. saveMedias converts picked Media
 * to MediaModel and runs AFileSelectionUpdater on the caller's thread. The constructor reads the
 * album value at once, so "album" must already be in saved state.
 */
package com.rallevex.lovedays.album;

import kotlin.jvm.functions.Function1;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.ui.activity.BaseViewModel;


import app.album.ui2.AFileSelectionUpdater;
import app.album.ui2.CoverSyncJob;
import app.album.ui2.MultiActionLambda;

import app.note.NoteRepository;

import album.store.AlbumDao;
import album.store.AlbumStore;
import com.rallevex.lovedays.media.model.Media;
import com.rallevex.lovedays.media.model.MediaModel;
import java.util.ArrayList;
import java.util.List;

import model.NoteModel;

import app.media.model.AlbumModel;

import app.binding.ObserverAdapter;

import functions.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AFileViewModel extends BaseViewModel {
    public final AlbumDao repository;

    public final AlbumStore albumRepository;

    public NoteModel mediaSource;

    public final MutableLiveData album;

    public final MutableLiveData isNew;

    public final MediatorLiveData mergedFiles;

    public final MutableLiveData loading;

    public final LiveData notes;

    public final MutableLiveData selectedState;

    public final NoteRepository noteRepository;

    public AFileViewModel(AlbumDao repository, AlbumStore albumRepository,
            NoteRepository noteRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        this.noteRepository = noteRepository;
        // There is no default here: a missing "album" entry yields null, and the createTime read
        // below then throws.
        this.album = savedStateHandle.getLiveData("album");
        // Defaults to false when the key is absent.
        this.isNew = savedStateHandle.getLiveData("is_new", false);
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        LiveData filesLiveData;
        // This creation time marks an album whose files are loaded in the background instead of from the repository
        if (((AlbumModel) album.getValue()).createTime == 100000000000000L) {
            MutableLiveData coverLiveData = new MutableLiveData();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverSyncJob(this, coverLiveData, null));
            filesLiveData = coverLiveData;
        } else {
            // Keyed by the album id as read at construction.
            filesLiveData = Transformations.map(repository.getAlbumFiles(((AlbumModel) album.getValue()).id), Logger.identity);
        }
        // The chosen files source is the mediator's only source; each emission goes through
        // ObserverAdapter to MultiActionLambda, which is given this model and the mediator, so
        // mergedFiles emits only what that lambda publishes.
        mediatorLiveData.addSource(filesLiveData, new ObserverAdapter(3, (Function1) new MultiActionLambda(0, this, mediatorLiveData)));
        mergedFiles = mediatorLiveData;
        // Starts with no value; AFileDetailViewModel.onResult seeds it with ValueDiffItem-wrapped
        // FileModels.
        loading = new MutableLiveData();
        notes = noteRepository.getNotes();
        // Selection mode starts off.
        selectedState = new MutableLiveData(false);
    }

    /**
     * Makes the picked media the album's files (AFileSelectionUpdater): files still picked stay,
     * files no longer picked leave, new ones are added; the album's cover and counts follow and
     * the album is posted. Call off the main thread.
     */
    public final void saveMedias(List<Media> medias) {
        // Presized to the input; an empty list still runs the updater, with an empty selection.
        ArrayList<MediaModel> selection = new ArrayList<>(medias.size());
        for (Media media : medias) {
            selection.add(media.map2Model());
        }
        // invokeSuspend is called directly with Unit, so the body runs on the calling thread with
        // no coroutine around it; this is why the caller must be off the main thread.
        new AFileSelectionUpdater(this, selection, null).invokeSuspend(Unit.INSTANCE);
    }
}
