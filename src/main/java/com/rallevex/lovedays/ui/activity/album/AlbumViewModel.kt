/*
 * Supplies the picker's image albums and the album matching albumId as LiveData. albums starts
 * loading on Dispatchers.IO once observed and keeps only albums with a positive count.
 * currentAlbum re-runs its lookup whenever albumId changes or the list reloads.
 */
package com.rallevex.lovedays.ui.activity.album

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.album.ui2.TransformingFlow
import app.media2.AlbumLoader
import com.rallevex.lovedays.media.model.MediaType
import com.rallevex.lovedays.ui.activity.BaseViewModel
import gallery.AlbumDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class AlbumViewModel @Inject constructor(
    application: Application
) :
    BaseViewModel(application) {

    val albums = getApplication<Application>().let { context ->
        flow {
            // The flow builder defers creating the loader until the LiveData first collects.
            emitAll(TransformingFlow(AlbumLoader(MediaType.IMAGE, false, context).load(), 2))
        }
    }
        .map {
            // Unchecked cast: a non-List fails here, while wrong element types fail only when
            // filter reads count.
            @Suppress("UNCHECKED_CAST")
            (it as List<AlbumDetail>).filter { bucket -> bucket.count > 0 }
        }
        .asLiveData(Dispatchers.IO)

    /**
     * Starts at -1; currentAlbum stays null until some album's id equals the value.
     */
    val albumId = MutableLiveData(-1L)

    val mutableBanner = MutableLiveData<String?>()
    val banner: LiveData<String?> = mutableBanner

    /**
     * find yields null when no id matches, and distinctUntilChanged skips a result equal to the
     * previous one.
     */
    val currentAlbum = albumId.switchMap { albumId ->
        albums.map { list ->
            list.find { it.id == albumId }
        }
    }.distinctUntilChanged()
}
