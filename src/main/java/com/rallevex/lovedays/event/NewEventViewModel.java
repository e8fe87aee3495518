/*
 * Backs the screen that creates or edits an event. The event comes from SavedStateHandle under
 * "event", with a blank EventModel used when absent, and eventData starts from the same saved
 * value. updateBackground posts a copy of the current event carrying a new background, taken from
 * the given uri or, when that is null, from pendingUri.
 */
package com.rallevex.lovedays.event;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.event.EventModel;

import java.util.Objects;

import javax.inject.Inject;

import app.event2.EventDeleter;

@HiltViewModel
public final class NewEventViewModel extends BaseViewModel {

    public final EventDeleter repository;
    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasTitle;
    public final boolean hasExistingEvent;

    public final MutableLiveData<EventModel> eventHolder;
    public final MutableLiveData<EventModel> eventData;
    public final EventModel event;
    public final String backgroundUrlTemplate;
    public Uri pendingUri;

    @Inject
    public NewEventViewModel(
            EventDeleter repository,
            Application applicationContext,
            SavedStateHandle savedStateHandle) {
        super(applicationContext);
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        backgroundUrlTemplate = "file:///android_asset/backgrounds/%d.webp";
        EventModel empty = new EventModel(0L, null, 0L, 0L, 0, false, 0L, null, 0L, false, false, 2047);
        // event keeps the starting value for this view model's life, while eventData begins from
        // it and changes with edits.
        EventModel e = savedStateHandle.get("event");
        event = e == null ? empty : e;
        EventModel saved = savedStateHandle.get("event");
        eventData = new MutableLiveData<>(saved == null
                ? new EventModel(0L, null, 0L, 0L, 0, false, 0L, null, 0L, false, false, 2047) : saved);
        // One LiveData under two names, so getEvent reads what eventData holds.
        eventHolder = eventData;

        // With nothing saved, event is empty itself, so this is false.
        hasExistingEvent = !event.equals(empty) && event.id >= 0;
        hasTitle = new MutableLiveData<>(event.title.length() > 0);
    }

    public final EventModel getEvent() {
        // Throws if the holder is null; the constructor always stores a non-null event.
        return Objects.requireNonNull(eventHolder.getValue());
    }

    public final void updateBackground(Uri uri) {
        // postValue applies later on the main thread, so getEvent called straight after a post
        // still returns the previous event.
        if (uri != null) {
            // copy with only the background replaced
            eventData.postValue(EventModel.copy(getEvent(), 0L, null, 0L, 0L, 0,
                    false, 0L, uri.toString(), 0L, 1919));
            return;
        } else {
            // A null uri falls back to pendingUri, if one was set.
            if (pendingUri != null) {
                eventData.postValue(EventModel.copy(getEvent(), 0L, null, 0L, 0L, 0,
                        false, 0L, pendingUri.toString(), 0L, 1919));
            }
        }
        // Reached only on the null-uri path; a non-null uri returns above and leaves pendingUri
        // untouched.
        pendingUri = null;
    }
}
