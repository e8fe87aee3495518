/*
 * Holds the editing state for a new or draft note and starts its save. The note and draft flag
 * come from the SavedStateHandle. save guards against re-entry with isSaving and hands the work to
 * saveNoteJob on the IO dispatcher, passing this ViewModel along. canSave is seeded from the
 * starting note and later refreshed by updateSaveEnabled from the live title and the edited text.
 */
package com.rallevex.lovedays.note;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.diff.ValueDiffItem;

import app.note.ui.NoteCounterHandler;
import app.note.ui.SaveNoteJobKt;


import app.note.NoteRepository;

import album.store.AlbumStore;

import model.NoteModel;

/**
 * State for writing a note. isExistingNote compares note with originalNote, which is always a blank
 * NoteModel.
 */
public final class NewNoteViewModel extends BaseViewModel {
    /**
     * Set by save and not reset anywhere in this class, so later save calls return at once until
     * something else clears it.
     */
    public boolean isSaving;
    public boolean shouldClose;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final NoteModel originalNote;
    public final NoteModel note;
    public final boolean isDraft;
    public final MutableLiveData<NoteModel> noteLiveData;
    public final MutableLiveData<List<ValueDiffItem>> pictures;
    public final MutableLiveData<Boolean> canSave;

    public NewNoteViewModel(NoteRepository repository, AlbumStore albumRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;

        this.originalNote = new NoteModel();
        NoteModel noteModel = (NoteModel) savedStateHandle.get("note");
        // A passed-in note goes through NoteModel.copy. With no note, note and originalNote are
        // the same object, so isExistingNote returns false.
        this.note = noteModel != null ? NoteModel.copy(noteModel, 0L, null, null, 131071) : this.originalNote;
        Boolean draftFlag = (Boolean) savedStateHandle.get("is_draft");
        // A missing is_draft entry means not a draft.
        this.isDraft = draftFlag != null ? draftFlag.booleanValue() : false;

        // The same "note" key backs this LiveData, so getNote reads the saved-state value rather
        // than the note field.
        this.noteLiveData = savedStateHandle.getLiveData("note", new NoteModel());
        this.pictures = new MutableLiveData<>(new ArrayList());
        // Both title and content must be non-empty. Example: title "Trip" with empty content gives
        // false.
        this.canSave = new MutableLiveData<>(Boolean.valueOf(this.note.content.length() > 0 && this.note.title.length() > 0));
    }

    public final NoteModel getNote() {
        Object value = this.noteLiveData.getValue();
        Intrinsics.checkNotNull(value);
        return (NoteModel) value;
    }

    public final boolean isExistingNote() {
        // A draft never counts as existing. Otherwise, a note that is not equal to a blank
        // NoteModel does.
        return !this.isDraft && !Intrinsics.areEqual(this.note, this.originalNote);
    }

    public final void save(boolean shouldClose, String uid, NoteCounterHandler handler) {
        if (this.isSaving) {
            return;
        }
        this.isSaving = true;
        if (this.isDraft) {
            // For a draft, the picture string is cleared before the save job starts.
            this.note.picture = "";
        }
        this.shouldClose = shouldClose;
        // The save runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels
        // an unfinished save.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveNoteJobKt.saveNoteJob(this, uid, shouldClose, handler, continuation));
    }

    public final void updateSaveEnabled(Editable editable) {
        MutableLiveData mutableLiveData = this.canSave;
        Object value = this.noteLiveData.getValue();
        Intrinsics.checkNotNull(value);
        // Enabled when the current title is non-empty and the edited text is not empty, with a
        // null editable counting as non-empty. Example: title "A" with editable "" gives false,
        // and title "A" with a null editable gives true.
        mutableLiveData.postValue(((NoteModel) value).title.length() > 0
                && !(editable != null && editable.length() == 0));
    }
}
