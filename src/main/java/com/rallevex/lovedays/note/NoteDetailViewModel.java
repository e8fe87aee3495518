/*
 * Backs the note detail screen. The note comes from the "note" entry of the SavedStateHandle, and
 * savedNote follows that note's stored copy in the repository. Delete and update each launch a
 * loader in viewModelScope on the IO dispatcher, handing it this ViewModel, the note and a handler
 * to report back through.
 */
package com.rallevex.lovedays.note;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.note.ui.AdjacentNoteLoader;
import app.note.ui.NoteDetailHandler;
import app.note.ui.PreviousNotesLoader;


import app.note.NoteRepository;

import album.store.AlbumStore;

import model.NoteModel;

public final class NoteDetailViewModel extends BaseViewModel {
    /**
     * Neither editingNote nor backupNote is assigned anywhere in this class.
     */
    public NoteModel editingNote;
    public NoteModel backupNote;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final MutableLiveData<NoteModel> noteLiveData;
    public LiveData<NoteModel> savedNote;

    public NoteDetailViewModel(NoteRepository repository, AlbumStore albumRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        // A blank NoteModel is the default when the key is missing, so getNote's non-null check
        // holds.
        this.noteLiveData = savedStateHandle.getLiveData("note", new NoteModel());
        // savedNote is bound to the note id at construction. It stays on that id even if
        // noteLiveData later changes, unless savedNote is reassigned.
        this.savedNote = repository.observeNote(getNote().id);
    }

    public final void deleteNote(NoteModel note, NoteDetailHandler handler) {
        // The delete work runs off the main thread and is cancelled along with the ViewModel's
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new AdjacentNoteLoader(this, note, handler).load(continuation));
    }

    public final NoteModel getNote() {
        Object value = noteLiveData.getValue();
        Intrinsics.checkNotNull(value);
        return (NoteModel) value;
    }

    public final void updateNote(NoteModel note, NoteDetailHandler handler) {
        // PreviousNotesLoader is passed in directly as the coroutine block, carrying this
        // ViewModel, the note and the handler.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreviousNotesLoader(this, note, handler));
    }
}
