package com.rallevex.lovedays.album;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.d_2;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.List;

import common.DispatcherProvider;
import common.CommonUtils;

import app.album.ui2.ThemeMediaLoader;
import app.album.ui2.LambdaAdapter;

import app.note.NoteRepository;

import album.store.AlbumDao;
import album.store.AlbumStore;

import app.media.model.AlbumModel;

public final class AFileDetailViewModel extends BaseViewModel {
    public final AlbumDao repository;

    public final AlbumStore albumRepository;

    public final NoteRepository noteRepository;

    public final MutableLiveData album;

    public final LiveData files;

    public boolean loaded;

    public AFileDetailViewModel(AlbumDao repository, AlbumStore albumRepository,
            NoteRepository noteRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        CommonUtils.checkNotNullParameter(repository, "repository");
        CommonUtils.checkNotNullParameter(albumRepository, "albumRepository");
        CommonUtils.checkNotNullParameter(noteRepository, "noteRepository");
        CommonUtils.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        this.noteRepository = noteRepository;
        // When saved state has no "album", a default AlbumModel is stored, so album.getValue()
        // below is not null at construction.
        this.album = savedStateHandle.getLiveData("album", new AlbumModel((String)null, (String)null, (String)null, 0L, 0L, 0L, 0, 0, false, 0L, 2047));
        // This creation time marks an album whose files are loaded in the background instead of from the repository
        if (((AlbumModel) album.getValue()).createTime == 100000000000000L) {
            // files stays without a value until ThemeMediaLoader sets it on the background
            // dispatcher.
            MutableLiveData data = new MutableLiveData();
            d_2.v(ViewModelKt.getViewModelScope(this), DispatcherProvider.backgroundDispatcher, 0, new ThemeMediaLoader(data, this, null), 2);
            files = data;
        } else {
            // The album id is read once here; a later change to album does not re-query the files.
            files = Transformations.map(repository.getAlbumFiles(((AlbumModel) album.getValue()).id), new LambdaAdapter(this, 0));
        }
    }

    /**
     * Throws NullPointerException if files has no value yet, and IndexOutOfBoundsException for a
     * position outside the list.
     */
    public final MediaModel getMedia(int position) {
        return (MediaModel) ((List) files.getValue()).get(position);
    }
}
