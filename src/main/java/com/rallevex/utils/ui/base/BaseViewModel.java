/*
 * An abstract base for view models that need the Application, which is passed straight to
 * AndroidViewModel.
 */
package com.rallevex.utils.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }
}
