/*
 * Collects, as LiveData, the non-empty background values of the items in the checklist saved under
 * "checklist" in the SavedStateHandle. The Room query lists checked-in items first, then orders by
 * date, modify time and create time, newest first, and re-runs when listItems changes.
 * distinctUntilChanged skips repeated equal results, and the MediatorLiveData hands each new
 * result to a MultiActionLambda that holds this view model and the backgrounds LiveData.
 */
package com.rallevex.lovedays.checklist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import app.checklist2.ListItemDao;
import app.checklist2.ListItemInserter;
import app.checklist2.ListItemQuery;

import checklist.model.ChecklistModel;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.binding.ObserverAdapter;


import app.album.ui2.MultiActionLambda;

import java.util.List;

public final class CoverCheckListViewModel extends BaseViewModel {

  public CoverCheckListViewModel(ListItemInserter repository,
      Application application,
      SavedStateHandle savedStateHandle) {
    super(application);
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

    // The final fields are declared below the constructor, which Java allows; this one must be set
    // before the null check and the query that reads its id.
    checklist = savedStateHandle.get("checklist");

    MediatorLiveData<List<String>> backgrounds = new MediatorLiveData<>();
    // Throws NullPointerException when nothing was saved under the "checklist" key, before the id
    // is read.
    Intrinsics.checkNotNull(this.checklist);
    ListItemDao dao = repository.dao;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "select background from listItems where checklistId=? and background!='' order by checkedIn desc,date desc,modifyTime desc,createTime desc",
        1);
    // Binds the single placeholder, checklistId=?, to this checklist's id.
    query.bindLong(1, this.checklist.id);
    LiveData source = Transformations.distinctUntilChanged(dao.database.getInvalidationTracker()
        .createLiveData(new String[] {"listItems"}, false, new ListItemQuery(dao, query, 1)));
    MultiActionLambda onBackgrounds = new MultiActionLambda(3, this, backgrounds);
    // A MediatorLiveData only observes its sources while it has an active observer itself, so the
    // query runs only while something watches backgrounds.
    backgrounds.addSource(source, new ObserverAdapter(8, (Function1) onBackgrounds));
    this.backgrounds = backgrounds;
  }

  public final ChecklistModel checklist;

  public final MediatorLiveData<List<String>> backgrounds;
}
