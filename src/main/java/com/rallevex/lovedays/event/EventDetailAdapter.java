/*
 * Feeds a ViewPager2 one EventDetailFragment per event, handing each its event in an argument
 * bundle under "event". ViewPager2 relies on getItemId and containsItem to decide which saved
 * fragment states to keep, so both read the same list.
 */
package com.rallevex.lovedays.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.event.EventModel;

import java.util.List;

public final class EventDetailAdapter extends FragmentStateAdapter {
    /**
     * Read on every call, so edits take effect once the pager is notified.
     */
    public List<EventModel> events;

    public EventDetailAdapter(EventListActivity activity, List<EventModel> events) {
        super(activity);
        this.events = events;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = new EventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("event", events.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final long getItemId(int position) {
        // The int hash widens to a long; events with equal hashes share an id.
        return events.get(position).hashCode();
    }

    // item ids are the events' hash codes
    @Override
    public final boolean containsItem(long itemId) {
        // Linear scan, so each lookup costs time in proportion to the list size.
        for (EventModel event : events) {
            if (event.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return events.size();
    }
}
