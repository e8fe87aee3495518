/*
 * State for the paged note list. The constructor wires LiveData for the repository's note stream,
 * refresh and load-more flags, page state and pictures. load starts a NotePageLoader on the IO
 * dispatcher, passing this ViewModel with the page number and size. hasLoaded is the same object
 * as flagLiveData, and hasLoadedLiveData maps it through a LambdaAdapter.
 */
package com.rallevex.lovedays.note;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.diff.ValueDiffItem;

import app.album.ui2.LambdaAdapter;
import notes.NotePageLoader;


import app.note.NoteRepository;

import album.store.AlbumStore;

import monthdata.ItemDetail;

import model.NoteLocation;
import model.NoteModel;

public final class NoteViewModel extends BaseViewModel {
    public NoteModel note;
    /**
     * Page counter kept for the loader. Nothing in this class changes it.
     */
    public int currentPage;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final LiveData repositoryLiveData;
    public final MutableLiveData isRefreshing;
    public final NoteLocation placeholderNote;
    public final MutableLiveData<List<ValueDiffItem>> pictures;
    public final MutableLiveData<List<ValueDiffItem>> noteLiveData;
    public final MutableLiveData<ItemDetail> pageState;
    public final MutableLiveData flagLiveData;
    public final MutableLiveData hasLoaded;
    public final LiveData hasLoadedLiveData;
    public final MutableLiveData isLoadingMore;
    /**
     * Starts empty. No method in this class adds to it.
     */
    public final HashSet selectedIds;
    /** Messages the list shows as a toast. */
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public NoteViewModel(NoteRepository repository, AlbumStore albumRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        this.repository = repository;
        this.albumRepository = albumRepository;
        this.repositoryLiveData = repository.observeNotes();
        Boolean initialFlag = Boolean.FALSE;
        this.isRefreshing = new MutableLiveData<>(initialFlag);
        this.placeholderNote = new NoteLocation(-1, -1, 0L, false);
        repository.observeNote(0L);
        this.pictures = new MutableLiveData<>(new ArrayList());
        this.noteLiveData = new MutableLiveData<>();
        this.pageState = new MutableLiveData<>(new ItemDetail());
        this.flagLiveData = new MutableLiveData<>(initialFlag);
        // Aliased, not copied: a value set through either field is seen through both, and
        // hasLoadedLiveData follows it.
        this.hasLoaded = this.flagLiveData;
        // Transformations.map recomputes only while hasLoadedLiveData has an active observer.
        this.hasLoadedLiveData = Transformations.map(this.hasLoaded, new LambdaAdapter(this, 10));
        this.isLoadingMore = new MutableLiveData<>(initialFlag);
        this.selectedIds = new HashSet<>();
    }

    public final ItemDetail getPageState() {
        // pageState starts with a new ItemDetail, so this check passes unless null is set later.
        Object value = this.pageState.getValue();
        Intrinsics.checkNotNull(value);
        return (ItemDetail) value;
    }

    public final void load(int page, int pageSize) {
        // Each call launches a fresh coroutine in viewModelScope. Nothing here cancels an earlier
        // load, so loads for different pages can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotePageLoader(this, page, pageSize));
    }
}
