/*
 * Supplies month data to the month picker: load starts MonthPickerLoadCoroutine in the ViewModel's
 * own scope on the IO dispatcher, and results are observed through monthLiveData.
 */
package com.rallevex.lovedays.ui.dialog.month;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.note.NoteRepository;

import java.util.List;

import app.diff.ValueDiffItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import monthpicker.ui.MonthPickerLoadCoroutine;


public final class MonthPickerViewModel extends BaseViewModel {
    public final NoteRepository repository;
    public final MutableLiveData<List<ValueDiffItem>> monthLiveData;

    public MonthPickerViewModel(NoteRepository repository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // monthLiveData is the repository's own monthData object, so whatever the repository posts
        // there reaches observers of this ViewModel.
        this.monthLiveData = repository.monthData;
    }

    /** Counts the notes of each month of year on the worker dispatcher; month is marked selected. */
    public final void load(int year, int month) {
        // viewModelScope ties the coroutine to this ViewModel, so a load still running is
        // cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MonthPickerLoadCoroutine(this, year, month, null));
    }
}
