/*
 * Holds the picker's state, read from SavedStateHandle arguments with defaults, and exposes it as
 * LiveData to the album activity and fragments. Media comes from AlbumLoader, wrapped in
 * TransformingFlow and collected on Dispatchers.IO. The selection lives in selectList, from which
 * hasSelection and the JSON output are derived.
 */
package com.rallevex.lovedays.media

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaPosition
import com.rallevex.lovedays.media.model.MediaType
import com.rallevex.lovedays.ui.activity.BaseViewModel
import app.album.ui2.LambdaAdapter
import app.album.ui2.TransformingFlow
import kotlinx.coroutines.Dispatchers
import app.media2.AlbumLoader

class AlbumViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel(application) {


    val isNeedGif = savedStateHandle.get<Boolean>("isNeedGif") ?: false
    val isNeedCamera = savedStateHandle.get<Boolean>("isNeedCamera") ?: true

    init {
        // read but not kept
        savedStateHandle.get<String>("dcimPath")
    }

    val maxSelectCount = savedStateHandle.getLiveData("maxSelectCount", 1000)
    /**
     * valueOf throws IllegalArgumentException if the saved string names no MediaType; with no
     * argument, "IMAGE" is used.
     */
    val mediaType = MediaType.valueOf(
        savedStateHandle.getLiveData<String>(
            "mediaType",
            "IMAGE"
        ).value!!
    )
    val selectList = savedStateHandle.getLiveData<MutableList<MediaModel>>("selectList", ArrayList())

    // Zero unless "showSelectedNum" was passed as false
    val selectedCount = if (savedStateHandle.get<Any>("showSelectedNum") != false) {
        0
    } else {
        selectList.value!!.size
    }

    val mediaListLiveData = TransformingFlow(
        AlbumLoader(mediaType, false, getApplication<Application>()).load(),
        2
    ).asLiveData(
        context = Dispatchers.IO
    )

    val triggerLiveData = MutableLiveData(-1L)

    val selectListUpdates = MutableLiveData<String>()
    val selectListAlias: MutableLiveData<String> = selectListUpdates

    @Suppress("UNCHECKED_CAST")
    val pagedMediaLiveData = triggerLiveData.switchMap<Long, List<MediaModel>>(
            LambdaAdapter(this, 8) as (Long) -> LiveData<List<MediaModel>>
        ).distinctUntilChanged()

    val selectedItems = ArrayList<MediaPosition>()

    val mediaCache = HashMap<String, Int>()

    val pendingLiveData = MutableLiveData<Any>()
    val distinctPending = pendingLiveData.distinctUntilChanged()
    /**
     * Starts from the saved list but is not tied to it, so it changes only through
     * updateHasSelection.
     */
    val hasSelection = MutableLiveData(selectList.value!!.size != 0)
    val showSelectedNum = MutableLiveData(false)
    /** Set true when the diary picker's limit alert is confirmed (AlbumActivityCallback kind 0). */
    val refreshLiveData = MutableLiveData<Boolean>()

    fun isSingleSelect(): Boolean {
        // Only a limit of exactly 1 counts as single selection.
        return maxSelectCount.value!! == 1
    }

    fun updateHasSelection() {
        // postValue works from any thread but lands on the main thread later, so a read right
        // after this call can still see the old value.
        hasSelection.postValue(selectList.value!!.size != 0)
    }

    // 将其转为 json
    fun emitSelectedJson(media: MediaModel?, callback: (String) -> Unit) {
        // Works on a copy, so adding media leaves selectList unchanged. With an empty selection
        // and null media, the callback never runs; two selected items plus one media give a
        // three-element JSON array.
        selectList.value!!.toMutableList().let {
            media?.let { model ->
                it.add(model)
            }
            if (it.isEmpty()) {
                return
            }
            Gson().toJson(it).apply(callback::invoke)
        }
    }
}
