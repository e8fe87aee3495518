/*
 * Holds the checklist and list-item repositories and hands out a paged flow of checklists, which
 * ChecklistSourceFactory builds on the first request and lazyHelper keeps for later calls.
 */
package com.rallevex.lovedays.checklist;

import android.app.Application;

import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemInserter;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;

import app.checklist3.ChecklistSourceFactory;

public final class ChecklistViewModel extends BaseViewModel {
  public final ChecklistRemover repository;
  public final ListItemInserter listItemRepository;

  public ChecklistViewModel(
      Application application, ChecklistRemover repository, ListItemInserter listItemRepository) {
    super(application);
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(listItemRepository, "listItemRepository");
    this.repository = repository;
    this.listItemRepository = listItemRepository;
  }

  /**
   * Although written after the constructor, this initializer runs right after super(application),
   * before the repositories are assigned; that is harmless because the lazy factory only runs on
   * the first getValue.
   */
  public final Lazy lazyHelper = LazyKt.lazy(new ChecklistSourceFactory(this, 1));

  /** The cached paged checklists, built by lazyHelper on first use (PagingFlowCollector). */
  public final Flow<PagingData<Object>> getPagingFlow() {
    // Each call returns the same cached flow; the cast is unchecked.
    return (Flow<PagingData<Object>>) lazyHelper.getValue();
  }
}
