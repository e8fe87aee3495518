package com.rallevex.lovedays.note;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.d_2;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.note.ui.AdjacentNoteLoader;
import app.note.ui.NoteDetailHandler;
import app.note.ui.PreviousNotesLoader;

import runtime.CoroutineDispatchers;
import runtime.NullChecks;

import app.note.NoteRepository;

import album.store.AlbumStore;

import model.NoteModel;

/**
 * State for one note's detail screen. The note comes from the saved-state key "note".
 */
public final class NoteDetailViewModel extends BaseViewModel {
    public NoteModel editingNote;
    public NoteModel backupNote;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final MutableLiveData noteLiveData;
    public LiveData pictures;

    public NoteDetailViewModel(NoteRepository repository, AlbumStore albumRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        NullChecks.checkNotNullParameter(repository, "repository");
        NullChecks.checkNotNullParameter(albumRepository, "albumRepository");
        NullChecks.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        // The empty default means getNote on the next line finds a value.
        this.noteLiveData = savedStateHandle.getLiveData("note", new NoteModel());
        // Pictures are bound to the note id at construction. They stay on that id even if
        // noteLiveData later changes, unless pictures is reassigned.
        this.pictures = repository.observePictures(getNote().id);
    }

    public final void deleteNote(NoteModel note, NoteDetailHandler handler) {
        // Deletion work goes to AdjacentNoteLoader with the view model scope and the worker
        // dispatcher. The handler is passed through unchanged.
        d_2.v(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.worker, 0, new AdjacentNoteLoader(this, note, handler, null), 2);
    }

    public final NoteModel getNote() {
        Object value = noteLiveData.getValue();
        NullChecks.checkNotNull(value);
        return (NoteModel) value;
    }

    public final void updateNote(NoteModel note, NoteDetailHandler handler) {
        // Update work goes to PreviousNotesLoader with the same scope and dispatcher as
        // deleteNote.
        d_2.v(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.worker, 0, new PreviousNotesLoader(this, note, handler, null), 2);
    }
}
