package com.rallevex.lovedays.ui.activity;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import com.rallevex.lovedays.checklist.model.DateSpan;

import app.checklist3.LiveDataForwarder;

import app.drarinex.data.DaoHolderRef;
import app.drarinex.data.DrariNexDaoHolder;

import mappers.Logger;

import app.binding.ObserverAdapter;

import album.store.AlbumQueryCallable;

/**
 * Base view model for screens that show the loving day
 */
public abstract class BaseBrivaVikViewModel extends BaseViewModel {
    public final DaoHolderRef repository;
    public final MutableLiveData brivaVik;
    public final LiveData loveDays;
    public final LiveData brivaVikText;

    public BaseBrivaVikViewModel(Application application, DaoHolderRef repository) {
        super(application);
        this.repository = repository;
        // Value shown until the database row is emitted. It uses the bundled home_1 theme asset.
        DateSpan defaultDay = new DateSpan( "", 0L, "", "", "", "", "file:///android_asset/themes/home_1.webp", "", -1, 24, 24, 99L );
        this.brivaVik = new MutableLiveData(defaultDay);

        // result observes both the in-memory brivaVik and the stored row. Each change goes
        // through its own forwarder.
        MediatorLiveData result = new MediatorLiveData();
        LiveDataForwarder forwarder = new LiveDataForwarder(result, 2);
        result.addSource( this.brivaVik, new ObserverAdapter( 19, forwarder ));
        DrariNexDaoHolder holder = this.repository.holder;
        // The loving day is stored under id 99
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire( "select * from lovedays where id =?", 1 );
        statement.bindLong( 1, 99L );
        // The query runs again whenever the lovedays table is invalidated. false means it does not
        // run inside a transaction.
        LiveData storedDay = Transformations.distinctUntilChanged( holder.database.getInvalidationTracker()
                .createLiveData( new String[] { "lovedays" }, false, new AlbumQueryCallable( holder, statement, 3 )));
        LiveDataForwarder forwarder2 = new LiveDataForwarder(result, 3);
        result.addSource( storedDay, new ObserverAdapter( 19, forwarder2) );
        // distinctUntilChanged drops repeated equal values, so observers of loveDays and
        // brivaVikText do not redraw for no change.
        this.loveDays = Transformations.distinctUntilChanged(result);
        this.brivaVikText = Transformations.map(this.loveDays, Logger.mapToText);
    }
}
