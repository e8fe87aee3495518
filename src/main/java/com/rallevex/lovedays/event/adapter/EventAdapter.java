/*
 * Adapts EventModel items to a swipeable list. Each row is an EventViewHolder inflated from one
 * layout, and every holder shares a single EventCallBack that the listener configures once when
 * the adapter is created.
 */
package com.rallevex.lovedays.event.adapter;

import android.view.View;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.view.SwipeRecyclerview;

import eventcallback.EventCallBack;

import app.event.EventFragmentLambda;
import app.event.EventModel;

public final class EventAdapter extends SwipeRecyclerview.SwipeAdapter<EventModel> {
    public final EventCallBack callBack;

    public EventAdapter(EventFragmentLambda listener) {
        // The callback is filled in by the listener before being stored, so every view holder
        // created later sees the configured handlers.
        EventCallBack callBack = new EventCallBack();
        listener.invoke(callBack);
        this.callBack = callBack;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewTypes, View itemView) {
        return new EventViewHolder(itemView, this.callBack);
    }

    @Override
    public final int getLayoutResId(int vieType) {
        return 2131558557;
    }
}
