/*
 * Holds the state behind the check-in dialog: the checklist being worked on, the item being edited
 * as LiveData, and a save action. The item starts as a ListItemModel built from null, zero and
 * false arguments and is read back through requireItem or getCurrentState. saveItem hands the item
 * and the finish callback to CheckedInSaveCoroutine, launched on the Default dispatcher in the
 * view model's scope, so the save is cancelled if the view model is cleared.
 */
package com.rallevex.lovedays.checklist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemInserter;

import checklist.model.ChecklistModel;
import checklist.model.ListItemModel;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import kotlin.jvm.functions.Function0;

import app.checklist3.CheckedInSaveCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedInViewModel extends BaseViewModel {
  public final ListItemInserter repository;
  public final ChecklistRemover checklistRepository;
  public ChecklistModel checklist;
  public final MutableLiveData mutableItem;
  public final MutableLiveData item;

  public CheckedInViewModel(
      Application application,
      ChecklistRemover checklistRepository,
      ListItemInserter repository) {
    super(application);
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(checklistRepository, "checklistRepository");
    this.repository = repository;
    this.checklistRepository = checklistRepository;
    checklist = new ChecklistModel();
    // The same argument list builds the section header rows in ListItemViewModel.
    ListItemModel emptyItem =
        new ListItemModel(null, 0L, null, 0L, 0L, 0L, null, null, false, false, 0L, 8191);
    mutableItem = new MutableLiveData<>(emptyItem);
    // item and mutableItem refer to the same LiveData, so a value set through one is seen by
    // observers of the other.
    item = mutableItem;
  }

  /**
   * Depends only on the current id; checklist is not final, so the answer changes when another
   * model is assigned to it.
   */
  public final boolean isNew() {
    return checklist.id == 0L;
  }

  public final void saveItem(ListItemModel item, Function0 onFinished) {
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(this),
        Dispatchers.getDefault(),
        CoroutineStart.DEFAULT,
        new CheckedInSaveCoroutine(this, item, onFinished));
  }

  /** The item the dialog shows (CheckedInDialogAction reads it as currentState). */
  public final ListItemModel getCurrentState() {
    return requireItem();
  }

  public final ListItemModel requireItem() {
    Object value = item.getValue();
    // Throws NullPointerException if the value has since been set to null; the constructor's
    // initial value is not null.
    Intrinsics.checkNotNull(value);
    return (ListItemModel) value;
  }
}
