/*
 * Holds one album's detail screen. The album comes from saved state, with an empty AlbumModel when
 * none is stored, and its files come either from a background ThemeMediaLoader or from the
 * repository's file query mapped through a lambda; which one is chosen once, in the constructor.
 * getMedia reads the current file list by position. onResult turns a picked-media result into a
 * save that runs on a fresh AFileViewModel. That model shares this screen's saved state and is
 * seeded with the files shown here, and the save is dispatched to the IO dispatcher.
 */
package com.rallevex.lovedays.album;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallevex.lovedays.media.model.Media;

import app.diff.ValueDiffItem;
import app.media.model.FileModel;
import kotlin.coroutines.EmptyCoroutineContext;


import app.album.ui2.ThemeMediaLoader;
import app.album.ui2.LambdaAdapter;

import app.note.NoteRepository;

import album.store.AlbumDao;
import album.store.AlbumStore;

import app.media.model.AlbumModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AFileDetailViewModel extends BaseViewModel {
    public final AlbumDao repository;

    public final AlbumStore albumRepository;

    public final NoteRepository noteRepository;

    /**
     * Backed by the saved-state key "album", so every model built on the same handle sees and
     * writes the same LiveData.
     */
    public final MutableLiveData album;

    /**
     * Either a MutableLiveData filled by the loader or a mapped repository query; it is never
     * reassigned after construction.
     */
    public final LiveData files;

    public boolean loaded;

    /** The saved state the album lives in; the add's AFileViewModel shares it. */
    private final SavedStateHandle savedStateHandle;

    public AFileDetailViewModel(AlbumDao repository, AlbumStore albumRepository,
            NoteRepository noteRepository, Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.albumRepository = albumRepository;
        this.noteRepository = noteRepository;
        this.savedStateHandle = savedStateHandle;
        // The default AlbumModel is stored only when the key has no value yet.
        this.album = savedStateHandle.getLiveData("album", new AlbumModel((String)null, (String)null, (String)null, 0L, 0L, 0L, 0, 0, false, 0L, 2047));
        // This creation time marks an album whose files are loaded in the background instead of from the repository
        if (((AlbumModel) album.getValue()).createTime == 100000000000000L) {
            MutableLiveData data = new MutableLiveData();
            // Runs on IO inside viewModelScope, so the load is cancelled when this model is
            // cleared; files stays empty until the loader posts.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ThemeMediaLoader(data, this, null));
            files = data;
        } else {
            // The query is keyed by the id read here, so changing album later does not re-query.
            files = Transformations.map(repository.getAlbumFiles(((AlbumModel) album.getValue()).id), new LambdaAdapter(this, 0));
        }
    }

    public final MediaModel getMedia(int position) {
        // Throws when files has not emitted yet (null list) or when position is outside the list.
        return (MediaModel) ((List) files.getValue()).get(position);
    }

    /**
     * Takes the AlbumActivity result: the picked media (the "medias" JSON extra) become this
     * album's files off the main thread through AFileViewModel.saveMedias, as in AFileActivity, on
     * a model that shares this screen's saved album and starts from the files shown here. A null
     * intent or extra does nothing.
     */
    public final void onResult(Intent data) {
        String json = data != null ? data.getStringExtra("medias") : null;
        if (json == null) {
            return;
        }
        // The TypeToken keeps the element type Media for Gson; a raw List type would yield untyped
        // maps.
        List<Media> medias = new Gson().fromJson(json, new TypeToken<List<Media>>() {}.getType());
        // Built with new on the same savedStateHandle, so its "album" is the very LiveData this
        // screen observes.
        AFileViewModel model = new AFileViewModel(repository, albumRepository, noteRepository, getApplication(), savedStateHandle);
        if (files.getValue() != null) {
            ArrayList<ValueDiffItem> shown = new ArrayList<>();
            for (MediaModel media : (List<MediaModel>) files.getValue()) {
                // Each shown MediaModel becomes a FileModel that keeps uri, create time, type,
                // duration, size and id; the remaining fields are zero or false.
                shown.add(new ValueDiffItem(new FileModel(media.getUri(), media.getCreateTime(), 0L, 0L, media.getMediaType(),
                        media.getDuration(), media.getSize(), false, 0L, media.getId(), false, 0)));
            }
            // setValue must run on the main thread; it seeds loading before the background save
            // starts.
            model.loading.setValue(shown);
        }
        // The save runs on the IO dispatcher directly, outside viewModelScope, so clearing this
        // model does not stop it.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> model.saveMedias(medias));
    }
}
