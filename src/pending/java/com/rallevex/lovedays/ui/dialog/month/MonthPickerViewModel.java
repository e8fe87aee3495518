package com.rallevex.lovedays.ui.dialog.month;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.note.NoteRepository;

import app.util3.x_2;

/**
 * Exposes the repository's monthData object itself, so observers see every update made through the
 * repository.
 */
public final class MonthPickerViewModel extends BaseViewModel {
    public final NoteRepository repository;
    public final MutableLiveData monthLiveData;

    public MonthPickerViewModel(NoteRepository repository, Application application) {
        super(application);
        x_2.l(repository, "repository");
        this.repository = repository;
        this.monthLiveData = repository.monthData;
    }
}
