package com.rallevex.lovedays.ui.dialog.month;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.note.NoteRepository;

import java.util.List;

import monthdata.ItemDetail;


/**
 * Exposes the repository's monthData object itself, so observers see every update made through the
 * repository.
 */
public final class MonthPickerViewModel extends BaseViewModel {
    public final NoteRepository repository;
    public final MutableLiveData<List<ItemDetail>> monthLiveData;

    public MonthPickerViewModel(NoteRepository repository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.monthLiveData = repository.monthData;
    }
}
