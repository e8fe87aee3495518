/*
 * Unwraps each LiveEvent the observed LiveData emits, marks it handled, and passes its content to
 * onEvent; an already handled event or null content leads to no call.
 */
package com.rallevex.lovedays.utils;

import androidx.lifecycle.Observer;

import app.permission.LiveEvent;

import kotlin.jvm.functions.Function1;

/**
 * Raw Observer: onChanged casts its argument to LiveEvent, so it fits only LiveData holding
 * LiveEvent values.
 */
public final class EventObserver<T> implements Observer {
    public final Function1 onEvent;

    public EventObserver(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final void onChanged(Object o) {
        LiveEvent liveEvent = (LiveEvent) o;
        Object t;
        // Each event's content is delivered only once
        if (liveEvent.hasBeenHandled) {
            t = null;
        } else {
            liveEvent.hasBeenHandled = true;
            t = liveEvent.content;
        }
        // Null content is never forwarded, even on the first delivery.
        if (t != null) {
            this.onEvent.invoke(t);
        }
    }

}
