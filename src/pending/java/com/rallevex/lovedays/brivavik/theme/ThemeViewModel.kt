/*
 * Builds the theme picker list off the main thread: a default entry followed by ten asset-backed
 * themes, with each entry whose uri matches the stored one flagged as selected. The finished list
 * is emitted once, when the LiveData first gains an active observer.
 */
package com.rallevex.lovedays.brivavik.theme

import android.app.Application
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData

import app.main.feature.data.theme.ThemeRepository
import app.main.feature.ui.base.BaseViewModel

import com.rallevex.lovedays.brivavik.model.ThemeModel

import kotlinx.coroutines.Dispatchers

class ThemeViewModel(
    application: Application,
    val repository: ThemeRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {
    val uriFormat = "file:///android_asset/themes/home_%d.webp"

    val themeLiveData =
        liveData(Dispatchers.Default) {
            val list =
                ArrayList<ThemeModel>()
            // The default ThemeModel comes first, ahead of the ten asset themes.
            list.add(ThemeModel())
            val themes =
                (1..10).map {
                    ThemeModel(
                        String.format(
                            uriFormat,
                            it
                        )
                    )
                }
            list.addAll(themes)

            // Reads the stored selection from the record with id 99, on the Default dispatcher.
            val checkedUri = repository.themeDao.getById(99L).uri

            list.forEach {
                // Every entry's flag is overwritten, so only uris equal to the stored one end up
                // selected.
                it.selected = it.uri == checkedUri
                Log.e("leak", "uri ${it.uri} $checkedUri ${it.selected}")
            }

            emit(list)
        }
}
