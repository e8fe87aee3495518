/*
 * Exposes the anniversary milestones as LiveData backed by a Room query on the anniversarys table,
 * sorted by time ascending. Room's invalidation tracker re-runs the query when that table changes
 * while the LiveData is observed. Each result goes through ANNIVERSARY_MAPPER, then
 * distinctUntilChanged drops a result equal to the previous one, and only after that ITEM_MAPPER
 * builds the final value, so the second mapping runs only on real changes.
 */
package com.rallevex.lovedays.anniversary;

import androidx.lifecycle.LiveData;

import android.app.Application;

import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import mapper.Logger;

import kotlin.jvm.internal.Intrinsics;

import album.store.AlbumQueryCallable;

import anniversary.AnniversaryDao;
import app.anniversary.data.AnniversaryRepository;

public final class AnniversaryViewModel extends BaseViewModel {
  /** The milestones, earliest first, each marked passed (1), next (2) or later (3). */
  public final LiveData anniversaries;

  public AnniversaryViewModel(
      AnniversaryRepository repositoryHolder,
      AppDatabase appDatabase,
      Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
    AnniversaryDao dao = repositoryHolder.dao;
    // The argument count is 0 because this SQL has no placeholders to bind.
    RoomSQLiteQuery query =
        RoomSQLiteQuery.acquire("select * from anniversarys order by time asc", 0);
    anniversaries = Transformations.map(
        Transformations.distinctUntilChanged(
            Transformations.map(
                dao.database
                    .getInvalidationTracker()
                    .createLiveData(
                        new String[] {"anniversarys"}, false, new AlbumQueryCallable(dao, query, 1)),
                Logger.ANNIVERSARY_MAPPER)),
        Logger.ITEM_MAPPER);
  }

}
