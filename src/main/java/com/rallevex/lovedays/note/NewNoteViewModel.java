package com.rallevex.lovedays.note;

import android.app.Application;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.d_2;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;

import app.note.ui.NoteCounterHandler;
import app.note.ui.SaveNoteJob;

import runtime.CoroutineDispatchers;
import runtime.NullChecks;

import app.note.NoteRepository;

import album.store.AlbumStore;

import model.NoteModel;

/**
 * State for writing a note. hasChanges compares note with originalNote, which is always a blank
 * NoteModel.
 */
public final class NewNoteViewModel extends BaseViewModel {
    public boolean isSaving;
    public boolean shouldClose;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final NoteModel originalNote;
    public final NoteModel note;
    public final boolean isDraft;
    public final MutableLiveData noteLiveData;
    public final MutableLiveData pictures;
    public final MutableLiveData canSave;

    public NewNoteViewModel(NoteRepository repository, AlbumStore albumRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        NullChecks.checkNotNullParameter(repository, "repository");
        NullChecks.checkNotNullParameter(albumRepository, "albumRepository");
        NullChecks.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;

        this.originalNote = new NoteModel();
        NoteModel noteModel = (NoteModel) savedStateHandle.get("note");
        // With no "note" in saved state, note and originalNote are the same instance.
        this.note = noteModel != null ? NoteModel.copy(noteModel, 0L, null, null, 131071) : this.originalNote;
        Boolean draftFlag = (Boolean) savedStateHandle.get("is_draft");
        this.isDraft = draftFlag != null ? draftFlag.booleanValue() : false;

        // This is separate from the note field. It defaults to an empty NoteModel, so getNote has
        // a value after construction.
        this.noteLiveData = savedStateHandle.getLiveData("note", new NoteModel());
        this.pictures = new MutableLiveData<>(new ArrayList());
        // canSave starts true only when both content and title are non-empty.
        this.canSave = new MutableLiveData<>(Boolean.valueOf(this.note.content.length() > 0 && this.note.title.length() > 0));
    }

    public final NoteModel getNote() {
        Object value = this.noteLiveData.getValue();
        NullChecks.checkNotNull(value);
        return (NoteModel) value;
    }

    public final boolean hasChanges() {
        // Drafts never report changes.
        return !this.isDraft && !NullChecks.areEqual(this.note, this.originalNote);
    }

    public final void save(boolean shouldClose, String uid, NoteCounterHandler handler) {
        // A call made while isSaving is set returns without starting another job.
        if (this.isSaving) {
            return;
        }
        this.isSaving = true;
        if (this.isDraft) {
            // For drafts the pictures string is cleared before the save job starts.
            this.note.pictures = "";
        }
        this.shouldClose = shouldClose;
        d_2.v(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.worker, 0, new SaveNoteJob(this, uid, shouldClose, handler, null), 2);
    }

    public final void updateSaveEnabled(Editable editable) {
        MutableLiveData mutableLiveData = this.canSave;
        Object value = this.noteLiveData.getValue();
        NullChecks.checkNotNull(value);
        // Uses the title from noteLiveData, not note. A null editable counts as filled, and
        // postValue allows calls off the main thread.
        mutableLiveData.postValue(((NoteModel) value).title.length() > 0
                && !(editable != null && editable.length() == 0));
    }
}
