/*
 * Gives every subclass one status stream: postStatus wraps an int in a LiveEvent and posts it to
 * mutableData, which can also be read as data.
 */
package com.rallevex.lovedays.ui.activity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.permission.LiveEvent;

/**
 * BaseViewModel for all AndroidViewModel's sub-classes
 */
public abstract class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData mutableData = new MutableLiveData();
    public final MutableLiveData data = mutableData;

    public interface Marker { }

    public BaseViewModel(Application application) {
        super(application);
    }

    public final void postStatus(int status) {
        // postValue may be called from any thread; observers receive the value on the main thread.
        this.mutableData.postValue(new LiveEvent(status));
    }
}
