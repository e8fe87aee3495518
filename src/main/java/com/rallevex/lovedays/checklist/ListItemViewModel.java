/*
 * Holds the items of one checklist, taken from the SavedStateHandle, for the list screen. items is
 * a MediatorLiveData fed by two sources: mutableItems, forwarded through LiveDataForwarder, and a
 * Room query on listItems handed to a MultiActionLambda that holds this view model and items.
 * addSectionHeaders inserts header rows into a list and posts it to mutableItems, from where it
 * reaches items; showItems posts a list to displayedItems separately.
 */
package com.rallevex.lovedays.checklist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemDao;
import app.checklist2.ListItemInserter;
import app.checklist2.ListItemQuery;

import checklist.model.ChecklistModel;
import checklist.model.ListItemModel;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import java.util.ArrayList;

import app.binding.ObserverAdapter;


import app.album.ui2.MultiActionLambda;

import app.diff.ValueDiffItem;

import app.checklist3.LiveDataForwarder;

public final class ListItemViewModel extends BaseViewModel {
  public boolean pendingRefresh;
  public final ListItemInserter repository;
  public final ChecklistRemover checklistRepository;
  public final ChecklistModel checklist;
  public final MutableLiveData mutableItems;
  public final MediatorLiveData items;
  /**
   * Set only at the end of the constructor, after both sources are attached to items.
   */
  public boolean initialized;
  /** True: the items show in the gallery (linear) list; false: in the grid. */
  public boolean linearMode;
  /** Set while ListItemAction toggles the unfinished filter. */
  public boolean updating;
  /** True while only the items not checked in are listed. */
  public boolean unfinishedOnly;
  /** The list the screen shows: all items, or the unfinished ones. */
  public final MutableLiveData displayedItems = new MutableLiveData<>();

  /** Shows the given items (the full list when the unfinished filter is off). */
  public final void showItems(java.util.List data) {
    // postValue may be called from any thread; if several posts arrive before the main thread
    // runs, observers receive only the last list.
    displayedItems.postValue(data);
  }

  public ListItemViewModel(
      ListItemInserter repository,
      ChecklistRemover checklistRepository,
      Application application,
      SavedStateHandle savedStateHandle) {
    super(application);
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(checklistRepository, "checklistRepository");
    Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
    this.repository = repository;
    this.checklistRepository = checklistRepository;
    // Null when nothing was saved under this key; the database source below is then skipped.
    this.checklist = savedStateHandle.get("checklist");
    mutableItems = new MutableLiveData<>();
    MediatorLiveData items = new MediatorLiveData<>();
    // Values posted to mutableItems, such as lists carrying section headers, reach items through
    // this source.
    items.addSource(mutableItems, new ObserverAdapter(10, new LiveDataForwarder(items, 0)));
    // Without a checklist there is no id to query, so items then only carries what is posted to
    // mutableItems.
    if (checklist != null) {
      ListItemDao dao = repository.dao;
      RoomSQLiteQuery query =
          RoomSQLiteQuery.acquire(
              "select * from listItems where checklistId=? order by checkedIn desc,date desc,modifyTime desc,createTime desc",
              1);
      // Binds checklistId=? to this checklist's id.
      query.bindLong(1, checklist.id);
      LiveData source =
          Transformations.distinctUntilChanged(
              Transformations.distinctUntilChanged(
                  dao.database
                      .getInvalidationTracker()
                      .createLiveData(
                          new String[] {"listItems"}, false, new ListItemQuery(dao, query, 0))));
      // Each query result goes to a MultiActionLambda holding this view model and items; the query
      // only runs while items has an active observer.
      items.addSource(source, new ObserverAdapter(10, (Function1) new MultiActionLambda(4, this, items)));
    }
    this.items = items;
    initialized = true;
  }

  // Inserts a header before the checked items and one before the unchecked items.
  public final void addSectionHeaders(ArrayList data) {
    // Counts checked and unchecked items in one pass; every element must be a ValueDiffItem
    // wrapping a ListItemModel, or the casts throw ClassCastException.
    MutableLiveData target = mutableItems;
    Iterable<ValueDiffItem> iterable = data;
    int uncheckedCount = 0;
    int checkedCount = 0;
    for (Object element : iterable) {
      ValueDiffItem diffItem = (ValueDiffItem) element;
      boolean checkedIn = ((ListItemModel) diffItem.value).checkedIn;
      if (checkedIn) {
        ++checkedCount;
      }
      if (!checkedIn) {
        ++uncheckedCount;
      }
    }

    if (uncheckedCount != 0) {
      // This index is the first unchecked item only because the query orders by checkedIn desc,
      // putting checked items first. Example: 3 checked then 2 unchecked gives size 5 and position
      // 5 - 2 = 3, so the list becomes c,c,c,H,u,u.
      int position =
          data.size() - uncheckedCount;
      ListItemModel header =
          new ListItemModel(null, 0L, null, 0L, 0L, 0L, null, null, false, false, 0L, 8191);
      // viewType 2 marks the header over the unchecked section, and viewTypeCount carries that
      // section's size.
      header.viewType = 2;
      header.viewTypeCount = uncheckedCount;
      data.add(position, new ValueDiffItem(header));
    }

    // Inserted after the unchecked header so adding at index 0 cannot shift the position computed
    // above; the example then ends as H1,c,c,c,H2,u,u with header counts 3 and 2.
    if (checkedCount != 0) {
      ListItemModel header =
          new ListItemModel(null, 0L, null, 0L, 0L, 0L, null, null, false, false, 0L, 8191);
      // viewType 1 marks the header over the checked section.
      header.viewType = 1;
      header.viewTypeCount = checkedCount;
      data.add(0, new ValueDiffItem(header));
    }

    // Posts the same list object that was passed in, now changed in place; an empty list gets no
    // headers and is posted unchanged.
    target.postValue(data);
  }

}
