package com.rallevex.lovedays.note;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.d_2;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import app.album.ui2.LambdaAdapter;
import notes.NotePageLoader;

import runtime.CoroutineDispatchers;
import runtime.NullChecks;

import app.note.NoteRepository;

import album.store.AlbumStore;

import paging.ItemDetail;

import model.NoteLocation;
import model.NoteModel;

/**
 * State for the note list: paging, a selection set, and refresh and load flags.
 */
public final class NoteViewModel extends BaseViewModel {
    public NoteModel note;
    public int currentPage;
    public final NoteRepository repository;
    public final AlbumStore albumRepository;
    public final LiveData repositoryLiveData;
    public final MutableLiveData isRefreshing;
    public final NoteLocation placeholderNote;
    public final MutableLiveData pictures;
    public final MutableLiveData noteLiveData;
    public final MutableLiveData pageState;
    public final MutableLiveData flagLiveData;
    public final MutableLiveData hasLoaded;
    public final LiveData hasLoadedLiveData;
    public final MutableLiveData isLoadingMore;
    public final HashSet selectedIds;

    public NoteViewModel(NoteRepository repository, AlbumStore albumRepository, Application application) {
        super(application);
        NullChecks.checkNotNullParameter(repository, "repository");
        NullChecks.checkNotNullParameter(albumRepository, "albumRepository");
        this.repository = repository;
        this.albumRepository = albumRepository;
        this.repositoryLiveData = repository.observeNotes();
        Boolean initialFlag = Boolean.FALSE;
        // The same Boolean.FALSE seeds isRefreshing, flagLiveData and isLoadingMore, so all three
        // start false.
        this.isRefreshing = new MutableLiveData<>(initialFlag);
        this.placeholderNote = new NoteLocation(-1, -1, 0L, false);
        repository.observePictures(0L);
        this.pictures = new MutableLiveData<>(new ArrayList());
        this.noteLiveData = new MutableLiveData<>();
        this.pageState = new MutableLiveData<>(new ItemDetail(0, 0, false, 63));
        this.flagLiveData = new MutableLiveData<>(initialFlag);
        // hasLoaded is the same object as flagLiveData, so a write through either field reaches
        // hasLoadedLiveData.
        this.hasLoaded = this.flagLiveData;
        this.hasLoadedLiveData = Transformations.map(this.hasLoaded, new LambdaAdapter(this, 10));
        this.isLoadingMore = new MutableLiveData<>(initialFlag);
        // Selected ids are kept in a HashSet, so selecting an id twice stores it once.
        this.selectedIds = new HashSet<>();
    }

    public final ItemDetail getPageState() {
        Object value = this.pageState.getValue();
        // pageState is seeded in the constructor. Only an explicit null set later would make this
        // throw.
        NullChecks.checkNotNull(value);
        return (ItemDetail) value;
    }

    public final void load(int page, int pageSize) {
        // page and pageSize go to NotePageLoader unchanged, on the view model scope and the worker
        // dispatcher.
        d_2.v(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.worker, 0, new NotePageLoader(this, page, pageSize, null), 2);
    }
}
