/*
 * Holds the settings state: two boolean preferences mirrored into LiveData, a one-time snapshot of
 * all preferences, the version text and the app database. The view model registers itself as a
 * preference listener on creation and unregisters in onCleared, so the mirrored values track later
 * edits.
 */
package com.rallevex.lovedays.ui.fragment.setting

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.binding.SingletonComponentImpl
import com.rallevex.lovedays.data.AppDatabase
import com.rallevex.lovedays.ui.activity.BaseViewModel
import dagger.hilt.EntryPoints

class SettingViewModel(
    application: Application,
    val preferences: SharedPreferences
) :
    BaseViewModel(application), SharedPreferences.OnSharedPreferenceChangeListener {

    val fromZeroState: MutableLiveData<Boolean?> =
        MutableLiveData(preferences.getBoolean("from_zero", false))
    val _fromZero = fromZeroState as LiveData<Boolean?>

    val formatTimeState: MutableLiveData<Boolean?> =
        MutableLiveData(preferences.getBoolean("format_time", false))
    val _formatTime = formatTimeState as LiveData<Boolean?>

    /**
     * The builder runs when first observed and emits a single snapshot; later preference changes
     * are not emitted.
     */
    val asyncData = liveData {
        emit(preferences.all)
    }

    override fun onCleared() {
        super.onCleared()
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    val versionText = MutableLiveData<String>()

    @JvmField
    val database: AppDatabase =
        (EntryPoints.get(getApplication<Application>(), BaseViewModel.Marker::class.java) as SingletonComponentImpl).databaseProvider.get() as AppDatabase

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Any other key, including a null key, is ignored, and a null preferences object sets the
        // value to null.
        if (key == "from_zero") {
            fromZeroState.value = sharedPreferences?.getBoolean(key, false)
        } else if (key == "format_time") {
            formatTimeState.value = sharedPreferences?.getBoolean(key, false)
        }
    }
}
