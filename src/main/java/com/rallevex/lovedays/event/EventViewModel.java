/*
 * Keeps the events screen's list in one MediatorLiveData fed by two sources: a Room query over
 * events, ordered by time and re-run whenever that table changes, and eventsSource, where
 * in-memory edits are posted. updateEventUri makes such an edit by copying the current list with
 * one event's background replaced, without writing to the database.
 */
package com.rallevex.lovedays.event;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.event.EventDateComparator;
import app.event.EventModel;

import app.checklist3.LiveDataForwarder;

import hooks.EventListMerger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import logging.Logger;

import app.binding.ObserverAdapter;

import album.store.AlbumQueryCallable;

import app.event2.EventDao;
import app.event2.EventDeleter;

@HiltViewModel
public final class EventViewModel extends BaseViewModel {

    public final EventDeleter repository;
    public final EventDateComparator actions;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<List<EventModel>> eventsSource = new MutableLiveData<>();
    public final MediatorLiveData<List<EventModel>> events;

    @Inject
    public EventViewModel(EventDeleter repository, Application application) {
        super(application);
        this.repository = repository;
        // merges posted updates with the events stored in the database
        MediatorLiveData<List<EventModel>> data = new MediatorLiveData<>();
        LiveDataForwarder forwarder = new LiveDataForwarder((MediatorLiveData) data, 1);
        data.addSource(eventsSource, new ObserverAdapter(11, forwarder));
        EventDao dao = repository.dao;
        // The query has no bind arguments, hence a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from events order by time asc", 0);
        // Room's invalidation tracker re-runs the query each time the events table changes;
        // distinctUntilChanged then drops results equal to the previous one, so unchanged reloads
        // don't wake observers.
        LiveData storedEvents = Transformations.distinctUntilChanged(dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"events"}, false, new AlbumQueryCallable(dao, query, 2)));
        EventListMerger merger = new EventListMerger(data, this);
        data.addSource(storedEvents, new ObserverAdapter(11, merger));
        events = data;
        actions = new EventDateComparator(this);
        Transformations.map(events, Logger.EVENT_LIST_MAPPER);
    }

    public final void updateEventUri(EventModel event, String uri) {
        // An empty uri only posts status 26 and leaves the list alone.
        if (uri.isEmpty()) {
            postStatus(26);
            return;
        }
        // No update until the mediator holds a list.
        if (events.getValue() == null) return;
        // The caller's object is changed in place as well as replaced in the new list.
        event.background = uri;
        List<EventModel> list = new ArrayList<>();
        for (EventModel e : Objects.requireNonNull(events.getValue())) {
            // Matched by id, so every entry with that id is replaced and all others are reused as
            // they are.
            if (e.id == event.id) {
                //changed event: copy with only the background replaced
                list.add(EventModel.copy(e, 0L, null, 0L, 0L, 0, false, 0L, uri, 0L, 1919));
            } else {
                list.add(e);
            }
        }
        // postValue can be called from any thread; the list reaches observers on the main thread,
        // and only the last of several quick posts is delivered.
        eventsSource.postValue(list);
    }

}
